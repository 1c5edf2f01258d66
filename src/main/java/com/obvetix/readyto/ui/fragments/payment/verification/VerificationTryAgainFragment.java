/*
 * Shows the try-again screen, where the try-again button goes back through the activity's back
 * handling and the verify-later button closes the hosting activity. initialize does no setup, and
 * there is no newInstance factory.
 */
package com.obvetix.readyto.ui.fragments.payment.verification;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.obvetix.readyto.R;

import unnamed.FileSelectionFragment;

public class VerificationTryAgainFragment extends FileSelectionFragment {

    /**
     * Written as a literal rather than taken from the class name, so it stays fixed if the class
     * is renamed.
     */
    public static final String TAG = "VerificationTryAgainFragment";

    @Override
    public void initialize(final Context context, final Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_verification_try_again;
    }

    @OnClick(R.id.veriffTryAgainButton)
    protected void onVerifyNow(View view) {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @OnClick(R.id.veriffVerifyLaterButton)
    protected void onVerifyLater(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
