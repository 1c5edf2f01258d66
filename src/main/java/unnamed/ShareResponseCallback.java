/*
 * Handles the answer to the accept-terms call. Both outcomes hide the fragment's progress
 * indicator; a failure shows the error message in a dialog, and a success sets Unit on the view
 * model's callBackEvent.
 */
package unnamed;

import com.obvetix.readyto.ui.dialogs.MessageDialog;

import kotlin.Unit;

public final class ShareResponseCallback implements Callback2 {
    final ShareButtonClickListener clickListener;

    ShareResponseCallback(ShareButtonClickListener shareButtonClickListener) {
        this.clickListener = shareButtonClickListener;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        this.clickListener.fragment.hideProgress();
        // When no throwable is given, the dialog receives a null message.
        MessageDialog.showMessage(this.clickListener.fragment.getChildFragmentManager(), throwable != null ? throwable.getMessage() : null);
    }

    @Override
    public final void onSuccess(Object result) {
        this.clickListener.fragment.hideProgress();
        this.clickListener.fragment.shareRegistrationProcessViewModel.callBackEvent.setValue(Unit.INSTANCE);
    }
}
