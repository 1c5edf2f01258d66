/*
 * Shows a progress screen whose picture, shadow and message depend on the command being carried
 * out. newInstance stores the command in the arguments under the key message, and initialize reads
 * it back and picks one of six looks. Plain lock and unlock show a car picture with the shadow
 * hidden. The two immobilizer variants, engage and disengage show the immobilizer picture with the
 * shadow visible.
 */
package com.obvetix.readyto.ui.fragments.immobilizer;

import com.obvetix.readyto.R;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.obvetix.readyto.ImmobilizerActivity;
import com.obvetix.uikit.controls.widgets.CustomTextView;

import unnamed.ActionFragment;

/**
 * A view used to show progress
 */

public class ImmobilizerLoaderFragment extends ActionFragment {

    public static final String TAG = "ImmobilizerLoaderFragment";

    /**
     * The three bound views below are only restyled in initialize; nothing else in this class
     * changes them.
     */
    @BindView(R.id.image) protected ImageView image;

    @BindView(R.id.shadow) protected View shadow;

    @BindView(R.id.message) protected CustomTextView messageTV;

    @Override public final int getLayoutRes() {
        return R.layout.fragment_immobilizer_loader;
    }

    @Override public final void initialize(Context context, Bundle bundle) {
        if (getArguments() != null) {
            // Read with get and a cast to match putSerializable in newInstance; the key must stay
            // the same in both places.
            ImmobilizerActivity.Command command = (ImmobilizerActivity.Command) getArguments().get("message");

            // Example: LOCKING_WITH_IMMOBILIZER gives the immobilizer icon, a visible shadow and
            // the lock message. It shares its text with LOCK and differs only in picture and
            // shadow. A command with no case here leaves the layout's defaults untouched.
            switch (command) {
                case LOCK:
                    image.setImageResource(R.drawable.ic_car_locked);
                    shadow.setVisibility(View.GONE);
                    messageTV.setText(R.string.message_lock);
                    break;
                case LOCKING_WITH_IMMOBILIZER:
                    image.setImageResource(R.drawable.ic_immobilizer);
                    shadow.setVisibility(View.VISIBLE);
                    messageTV.setText(R.string.message_lock);
                    break;
                case UNLOCK:
                    image.setImageResource(R.drawable.ic_car_unlocked);
                    shadow.setVisibility(View.GONE);
                    messageTV.setText(R.string.message_unlock);
                    break;
                case UNLOCKING_WITH_IMMOBILIZER:
                    image.setImageResource(R.drawable.ic_immobilizer);
                    shadow.setVisibility(View.VISIBLE);
                    messageTV.setText(R.string.message_unlock);
                    break;
                case ENGAGE:
                    image.setImageResource(R.drawable.ic_immobilizer);
                    shadow.setVisibility(View.VISIBLE);
                    messageTV.setText(R.string.message_engage);
                    break;
                case DISENGAGE:
                    image.setImageResource(R.drawable.ic_immobilizer);
                    shadow.setVisibility(View.VISIBLE);
                    messageTV.setText(R.string.message_disengage);
                    break;
            }
        }
    }

    /**
     * The command travels in the arguments, so it is still available if the fragment is recreated
     * from saved state.
     */
    public static ImmobilizerLoaderFragment newInstance(ImmobilizerActivity.Command command) {
        ImmobilizerLoaderFragment fragment = new ImmobilizerLoaderFragment();

        Bundle args = new Bundle();
        args.putSerializable("message", command);
        fragment.setArguments(args);

        return fragment;
    }
}
