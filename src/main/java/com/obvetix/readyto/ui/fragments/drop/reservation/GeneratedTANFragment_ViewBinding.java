/*
 * Binds GeneratedTANFragment's code text and two buttons, and attaches debounced click listeners
 * that call copyTanToClipboard and showAdditionalOptions. unbind clears the fields, then the
 * listeners, and throws if it already ran. A required view missing from the layout raises an error
 * naming the field or method.
 */
package com.obvetix.readyto.ui.fragments.drop.reservation;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GeneratedTANFragment_ViewBinding implements Unbinder {
    private GeneratedTANFragment target;

    /**
     * Both button views are also kept here, so unbind can still detach their listeners after the
     * fragment's fields are nulled.
     */
    private View copyTanView;
    private View showAdditionalView;

    @UiThread
    public GeneratedTANFragment_ViewBinding(final GeneratedTANFragment target, View source) {
        this.target = target;

        target.generatedTanTV = Utils.findRequiredViewAsType(source, R.id.generated_tan_tv, "field 'generatedTanTV'", TextView.class);
        // One lookup serves both the field and the click handler, so the error text names both;
        // castView then checks the view is a Button.
        View copyTanButton = Utils.findRequiredView(source, R.id.copy_tan_button, "field 'copyTanButton' and method 'copyTanToClipboard'");
        target.copyTanButton = Utils.castView(copyTanButton, R.id.copy_tan_button, "field 'copyTanButton'", Button.class);
        copyTanView = copyTanButton;
        // Filters rapid repeated taps; copyTanToClipboard then disables the button itself.
        copyTanButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.copyTanToClipboard(view);
            }
        });
        View showAdditionalButton = Utils.findRequiredView(source, R.id.show_additional_button, "field 'showAdditionalButton' and method 'showAdditionalOptions'");
        target.showAdditionalButton = Utils.castView(showAdditionalButton, R.id.show_additional_button, "field 'showAdditionalButton'", Button.class);
        showAdditionalView = showAdditionalButton;
        // Same debounced routing for the button that reveals the extra options.
        showAdditionalButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showAdditionalOptions(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GeneratedTANFragment target = this.target;
        // A null target means bindings were cleared before, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.generatedTanTV = null;
        target.copyTanButton = null;
        target.showAdditionalButton = null;

        // Listeners are removed so neither button keeps a reference to the fragment after unbind.
        copyTanView.setOnClickListener(null);
        copyTanView = null;
        showAdditionalView.setOnClickListener(null);
        showAdditionalView = null;
    }
}
