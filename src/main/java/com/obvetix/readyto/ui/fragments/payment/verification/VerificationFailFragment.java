/*
 * Shows the verification-failed screen, whose only action closes the hosting activity through the
 * verify-later button. initialize does no setup, and the fragment is created through newInstance
 * with an empty argument bundle.
 */
package com.obvetix.readyto.ui.fragments.payment.verification;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.obvetix.readyto.R;

import unnamed.FileSelectionFragment;

public class VerificationFailFragment extends FileSelectionFragment {

    public static final String TAG = VerificationFailFragment.class.getSimpleName();

    @Override
    public void initialize(final Context context, final Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_verification_fail;
    }

    @OnClick(R.id.veriffVerifyLater)
    protected void onVerifyLater(View view) {
        // When the click arrives after the fragment has been detached, getActivity returns null
        // and nothing happens.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public static Fragment newInstance() {

        Bundle args = new Bundle();

        VerificationFailFragment fragment = new VerificationFailFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
