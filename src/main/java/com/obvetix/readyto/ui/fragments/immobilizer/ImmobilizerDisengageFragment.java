/*
 * Shows a yes/no confirmation screen before the immobilizer is turned off. The layout comes from
 * getLayoutRes, and initialize fills the title and text views after they are bound. The no button
 * steps back through the hosting activity. The yes button passes the answer to the listener
 * inherited from ActionFragment as its secondary action.
 */
package com.obvetix.readyto.ui.fragments.immobilizer;

import com.obvetix.readyto.R;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import unnamed.ActionFragment;

/**
 * A view containing yes/no prompt for disengage immobilizer
 */

public class ImmobilizerDisengageFragment extends ActionFragment {

    public static final String TAG = "ImmobilizerDisengageFragment";

    /**
     * Protected rather than private so the binding class in the same package can assign it; it is
     * null before binding and again after unbind.
     */
    @BindView(R.id.immobilizerOffText) protected TextView immobilizerOffText;

    @BindView(R.id.immobilizerOffTitle) protected TextView immobilizerOffTitle;

    @Override public final int getLayoutRes() {
        return R.layout.fragment_immobilizer_disengage;
    }

    @Override public final void initialize(Context context, Bundle bundle) {
        immobilizerOffTitle.setText(R.string.immobilizer_off_title_2);
        immobilizerOffText.setText(R.string.immobilizer_off_text_2);
    }

    public static ImmobilizerDisengageFragment newInstance() {
        ImmobilizerDisengageFragment fragment = new ImmobilizerDisengageFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Uses onBackPressed rather than finish, so the activity decides whether to pop this screen or
     * close. Once the fragment is detached, getActivity returns null and the tap does nothing.
     */
    @OnClick(R.id.noButton) protected void immobilizerDisengageNo(View v) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * Yes is reported as the secondary action; while no listener is set, the tap is dropped.
     */
    @OnClick(R.id.yesButton) protected void immobilizerDisengageYes(View v) {
        if (listener != null) {
            listener.onSecondaryAction();
        }
    }
}
