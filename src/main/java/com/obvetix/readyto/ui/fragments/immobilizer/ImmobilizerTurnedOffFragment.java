/*
 * Shows a notice that the immobilizer has been disengaged, with a discard button that ends the
 * hosting activity. initialize does nothing, so the text comes from the layout. As a BaseFragment
 * it has no listener to report to.
 */
package com.obvetix.readyto.ui.fragments.immobilizer;

import com.obvetix.readyto.R;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import unnamed.BaseFragment;

/**
 * A view used to inform user that immobilizer has been disengaged
 */

public class ImmobilizerTurnedOffFragment extends BaseFragment {

    public static final String TAG = "ImmobilizerTurnedOffFragment";

    @Override public final int getLayoutRes() {
        return R.layout.fragment_immobilizer_turned_off;
    }

    @Override public final void initialize(Context context, Bundle bundle) {
    }

    public static ImmobilizerTurnedOffFragment newInstance() {
        ImmobilizerTurnedOffFragment fragment = new ImmobilizerTurnedOffFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Calls finish instead of onBackPressed, so the user leaves the flow instead of returning to
     * the confirmation screen. Nothing happens if the fragment is detached.
     */
    @OnClick(R.id.discardButton) protected void onDiscard(View v) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
