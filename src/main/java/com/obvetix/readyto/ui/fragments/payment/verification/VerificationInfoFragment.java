/*
 * Shows the verification introduction, with two actions: verify-now pushes
 * VerificationUploadFragment through showFragment with its TAG and the flag true, and verify-later
 * closes the hosting activity. initialize does no setup.
 */
package com.obvetix.readyto.ui.fragments.payment.verification;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.obvetix.readyto.R;

import unnamed.FileSelectionFragment;

public class VerificationInfoFragment extends FileSelectionFragment {

    public static final String TAG = VerificationInfoFragment.class.getSimpleName();

    @Override
    public void initialize(final Context context, final Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_verification_info;
    }

    @OnClick(R.id.veriffVerifyNowButton)
    protected void onVerifyNow(View view) {
        showFragment(VerificationUploadFragment.newInstance(), VerificationUploadFragment.TAG, true);
    }

    @OnClick(R.id.veriffVerifyLaterButton)
    protected void onVerifyLater(View view) {
        // Skipped when the fragment is detached, since getActivity then returns null.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
