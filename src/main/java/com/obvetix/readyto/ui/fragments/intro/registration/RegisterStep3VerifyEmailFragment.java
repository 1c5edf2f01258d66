/*
 * Shows the email verification step of registration. Continue asks the host listener for the next
 * step, and the resend button asks the server to send the verification email again. It shows a
 * confirmation dialog on success and the error message on failure, with the progress indicator
 * visible while the request runs.
 */
package com.obvetix.readyto.ui.fragments.intro.registration;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.obvetix.readyto.R;
import com.obvetix.readyto.ui.dialogs.MessageDialog;

import unnamed.Callback2;
import unnamed.RemoteApi;
import unnamed.SingleActionDialog;
import unnamed.BaseRegistrationFragment;

public class RegisterStep3VerifyEmailFragment extends BaseRegistrationFragment {
    public static final String TAG = RegisterStep3VerifyEmailFragment.class.getSimpleName();

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_register_step3_verify_email;
    }

    @OnClick(R.id.buttonContinue)
    void buttonContinue(final View view) {
        // If no listener is attached, Continue does nothing.
        if (listener != null) {
            listener.showIxrerexStep();
        }
    }

    @OnClick(R.id.resendVerification)
    void resendVerificationEmail() {
        setProgressVisible(true);
        RemoteApi.resendVerificationEmail(getContext(), TAG, new Callback2() {

            @Override
            public void onSuccess(Object result) {
                setProgressVisible(false);
                // The OK action calls the empty doNothing method, so the dialog only closes.
                SingleActionDialog.show2(getFragmentManager(), R.string.register_step3_verify_email_dialog_title,
                        R.string.register_step3_verify_email_dialog_message, R.string.dialog_ok,
                        () -> doNothing());
            }

            @Override
            public void onFailure(Throwable throwable) {
                setProgressVisible(false);
                // The error text comes straight from the throwable and can be null.
                MessageDialog.showMessage(getChildFragmentManager(), throwable.getMessage());
            }
        });
    }

    public static RegisterStep3VerifyEmailFragment newInstance() {
        RegisterStep3VerifyEmailFragment fragment = new RegisterStep3VerifyEmailFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private static void doNothing() {
        // DO NOTHING
    }
}
