/*
 * Submits the accepted terms together with the fragment's request id when continue is tapped.
 * Progress is shown first, and ShareResponseCallback hides it again when the call answers.
 */
package unnamed;

import android.view.View;

final class ShareButtonClickListener implements View.OnClickListener {
    final ShareRegistrationAcceptDocumentsFragment fragment;

    ShareButtonClickListener(ShareRegistrationAcceptDocumentsFragment shareRegistrationAcceptDocumentsFragment) {
        this.fragment = shareRegistrationAcceptDocumentsFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.showProgress();
        RemoteApi.acceptTerms(this.fragment.getContext(), this.fragment.acceptedTerms, this.fragment.getRequestId(), new ShareResponseCallback(this));
    }
}
