/*
 * Shows the selected drop reservation's reference with a copy button and an optional button for
 * more options. The expanded argument from newInstance decides whether that button is hidden from
 * the start. Copying works once per view: afterwards the button is disabled and relabelled.
 */
package com.obvetix.readyto.ui.fragments.drop.reservation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetix.readyto.R;
import com.obvetix.readyto.commons.Utils;

import unnamed.ButtonDrawables;
import unnamed.SessionManager;
import unnamed.ShopSelectionFragment;

public class GeneratedTANFragment extends ShopSelectionFragment {

    public static final String TAG = GeneratedTANFragment.class.getSimpleName();

    @BindView(R.id.generated_tan_tv)
    protected TextView generatedTanTV;
    @BindView(R.id.copy_tan_button)
    protected Button copyTanButton;
    @BindView(R.id.show_additional_button)
    protected Button showAdditionalButton;

    /**
     * Use this factory, since initialize reads the expanded flag from these arguments.
     */
    public static GeneratedTANFragment newInstance(boolean expanded) {
        GeneratedTANFragment fragment = new GeneratedTANFragment();
        Bundle args = new Bundle();
        args.putBoolean("expanded", expanded);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @LayoutRes
    public final int getLayoutRes() {
        return R.layout.fragment_drop_generated_tan;
    }

    @Override
    public final void initialize(@NonNull Context context, @Nullable Bundle savedInstanceState) {
        ButtonDrawables.tintLeftDrawableMultiply(context, copyTanButton);

        // Arguments are missing only when the fragment was built without newInstance; then the
        // text and button stay as the layout defines them.
        if (getArguments() != null) {
            String tan = SessionManager.getInstance(context).getSelectedDropReservation().reference;
            // A reservation without a reference shows a dash instead of an empty field.
            if (tan == null) {
                tan = "-";
            }
            generatedTanTV.setText(tan);
            // With expanded true the extra options are already shown, so the button that asks for
            // them is hidden.
            if (getArguments().getBoolean("expanded")) {
                showAdditionalButton.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.show_additional_button)
    @SuppressWarnings("unused")
    protected void showAdditionalOptions(View v) {
        // Notifies the listener and then hides the button, so the request is made once per view.
        listener.onShopCancelled();
        showAdditionalButton.setVisibility(View.GONE);
    }

    @OnClick(R.id.copy_tan_button)
    @SuppressWarnings("unused")
    protected void copyTanToClipboard(View v) {
        // Copies the displayed text, so a missing reference copies the dash.
        Utils.copyToClipboard(v.getContext(), getString(R.string.label_clipboard_title), generatedTanTV.getText());
        // Disabled after one copy until the view is built again.
        copyTanButton.setEnabled(false);
        copyTanButton.setText(R.string.drop_payment_copied);
    }
}
