/*
 * Shows a message that the vehicle has been locked, with one discard button that closes the
 * hosting activity. It extends BaseFragment rather than ActionFragment, so it reports to no
 * listener. initialize sets nothing, so all content comes from the layout.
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
 * A view used to inform user that vehicle has been locked
 */
public class ImmobilizerLockedFragment extends BaseFragment {

    public static final String TAG = "ImmobilizerLockedFragment";

    @Override public final int getLayoutRes() {
        return R.layout.fragment_immobilizer_locked;
    }

    @Override public final void initialize(Context context, Bundle bundle) {
    }

    public static ImmobilizerLockedFragment newInstance() {
        ImmobilizerLockedFragment fragment = new ImmobilizerLockedFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * finish ends the whole activity rather than stepping back a screen. After detachment
     * getActivity is null and the tap is ignored.
     */
    @OnClick(R.id.discardButton) protected void onDiscard(View v) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
