/*
 * Connects LoginFragment's annotated fields and click handlers to views in the inflated layout,
 * and undoes that connection in unbind. The constructor looks up each required view by id in
 * source and assigns it to target. It also sets debouncing click listeners that call
 * onForgotPasswordClicked and onActionClicked, and keeps those two views so unbind can remove the
 * listeners. unbind may run once; a second call throws IllegalStateException.
 */
package com.obvetix.readyto.ui.fragments.intro;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixtatia.ldsso.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class LoginFragment_ViewBinding implements Unbinder {

    private LoginFragment target;

    private View forgotPasswordView;
    private View actionView;

    /**
     * Each lookup fails if the id is missing or has the wrong type; the string argument names the
     * field or method in that error.
     */
    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        View view;
        target.contentView = Utils.findRequiredView(source, R.id.contentView, "field 'contentView'");
        target.smartReadyToTV = Utils.findRequiredViewAsType(source, R.id.smartReadyToTV, "field 'smartReadyToTV'", TextView.class);
        target.emailETInputLayout =
                Utils.findRequiredViewAsType(source, R.id.emailETInputLayout, "field 'emailETInputLayout'", TextInputLayout.class);
        target.emailET = Utils.findRequiredViewAsType(source, R.id.emailET, "field 'emailET'", TextInputEditText.class);
        target.passwordETInputLayout =
                Utils.findRequiredViewAsType(source, R.id.passwordETInputLayout, "field 'passwordETInputLayout'", TextInputLayout.class);
        target.passwordET = Utils.findRequiredViewAsType(source, R.id.passwordET, "field 'passwordET'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.forgotPasswordTV, "method 'onForgotPasswordClicked'");
        forgotPasswordView = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
        // does not send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onForgotPasswordClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.actionButton, "method 'onActionClicked'");
        actionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onActionClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginFragment target = this.target;
        // A null target marks bindings that were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The field is cleared first so that a repeated call hits the check above.
        this.target = null;

        // Nulling the fields releases the fragment's references to views that belong to the
        // destroyed layout.
        target.contentView = null;
        target.smartReadyToTV = null;
        target.emailETInputLayout = null;
        target.emailET = null;
        target.passwordETInputLayout = null;
        target.passwordET = null;

        // Removing the listeners drops the anonymous listeners, which hold a reference to target.
        forgotPasswordView.setOnClickListener(null);
        forgotPasswordView = null;
        actionView.setOnClickListener(null);
        actionView = null;
    }
}
