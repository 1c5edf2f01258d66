/*
 * Shows the verification-success screen, whose only action closes the hosting activity through the
 * button bound to veriffVerifyLater. initialize does no setup, and newInstance attaches an empty
 * argument bundle.
 */
package com.obvetix.readyto.ui.fragments.payment.verification;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.obvetix.readyto.R;

import unnamed.FileSelectionFragment;

public class VerificationSuccessFragment extends FileSelectionFragment {

    public static final String TAG = VerificationSuccessFragment.class.getSimpleName();

    @Override
    public void initialize(final Context context, final Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_verification_success;
    }

    @OnClick(R.id.veriffVerifyLater)
    protected void onVerifyLater(View view) {
        // A detached fragment has no activity, so the click is ignored then.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public static Fragment newInstance() {

        Bundle args = new Bundle();

        // The empty bundle still gives getArguments a non-null value for this fragment.
        VerificationSuccessFragment fragment = new VerificationSuccessFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
