package com.ibm.cio.be.daimler.readyTo.general.fragment.listeners;

/**
 * Lets the activity holding a dialog fragment handle the dialog's button actions and its dismissal.
 */
public interface OnDialogFragmentActionListener {
    /**
     * Receives the id of the pressed button, so one listener can serve every button of the dialog.
     */
    void onButtonAction(int buttonId);

    /**
     * Called when the dialog is dismissed, separately from any button action.
     */
    void ondismissDialog();

}
