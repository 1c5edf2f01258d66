/*
 * Shows a yes/no confirmation screen before the immobilizer is turned on, and fills its title and
 * text with the engage strings in initialize. The off button backs out through the hosting
 * activity. The on button reports to the listener inherited from ActionFragment as its primary
 * action, while the disengage screen uses the secondary action.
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
 * A view containing yes/no prompt for engaging immobilizer
 */

public class ImmobilizerEngageFragment extends ActionFragment {
    public static final String TAG = "ImmobilizerEngageFragment";

    @BindView(R.id.immobilizerOnText) protected TextView immobilizerOnText;

    @BindView(R.id.immobilizerOnTitle) protected TextView immobilizerOnTitle;

    @Override public final int getLayoutRes() {
        return R.layout.fragment_immobilizer_engage;
    }

    @Override public final void initialize(Context context, Bundle bundle) {
        immobilizerOnTitle.setText(R.string.immobilizer_on_title_2);
        immobilizerOnText.setText(R.string.immobilizer_on_text_2);
    }

    public static ImmobilizerEngageFragment newInstance() {
        ImmobilizerEngageFragment fragment = new ImmobilizerEngageFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Sends no command of its own; it only goes back via onBackPressed, and it does nothing once
     * getActivity returns null.
     */
    @OnClick(R.id.offButton) protected void immobilizerOff(View v) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * Confirming is reported as the primary action; without a listener the tap has no effect.
     */
    @OnClick(R.id.onButton) protected void immobilizerOn(View v) {
        if (listener != null) {
            listener.onPrimaryAction();
        }
    }
}
