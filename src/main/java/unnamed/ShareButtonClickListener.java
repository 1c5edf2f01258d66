package unnamed;

import android.view.View;

/**
 * Sends the current accepted terms for this registration; ShareResponseCallback hides the progress
 * on either outcome.
 */
final class ShareButtonClickListener implements View.OnClickListener {
    final ShareRegistrationAcceptDocumentsFragment fragment;

    ShareButtonClickListener(ShareRegistrationAcceptDocumentsFragment shareRegistrationAcceptDocumentsFragment) {
        this.fragment = shareRegistrationAcceptDocumentsFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.showProgress();
        RemoteApi.sendAcceptedTerms(this.fragment.getContext(), this.fragment.acceptedTerms, this.fragment.getRegistrationId(), new ShareResponseCallback(this));
    }
}
