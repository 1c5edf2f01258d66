/*
 * Connects RegisterStep1WelcomeFragment to its inflated layout. The constructor looks up each
 * required view by id in source and stores it in the fragment's fields. It also attaches
 * debouncing click listeners that call joinNow, goBackToLogin and logOut. unbind reverses this,
 * nulling the fragment fields and removing the listeners, and a second unbind throws
 * IllegalStateException.
 */
package com.obvetix.readyto.ui.fragments.intro.registration;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.obvetix.readyto.R;
import com.obvetix.uikit.controls.widgets.CustomButton;
import com.obvetix.uikit.controls.widgets.CustomTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterStep1WelcomeFragment_ViewBinding implements Unbinder {
    private RegisterStep1WelcomeFragment target;
    /**
     * Kept so unbind can detach the click listeners after the fragment's own fields have been
     * cleared.
     */
    private View buttonRegisterView;
    private View buttonBackView;
    private View buttonLogoutView;

    public RegisterStep1WelcomeFragment_ViewBinding(final RegisterStep1WelcomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type; the quoted string names the field in that error.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", CustomTextView.class);
        target.bodyText = Utils.findRequiredViewAsType(source, R.id.body_text, "field 'bodyText'", CustomTextView.class);
        target.step1 = Utils.findRequiredViewAsType(source, R.id.step1, "field 'step1'", ImageView.class);
        target.step2 = Utils.findRequiredViewAsType(source, R.id.step2, "field 'step2'", ImageView.class);
        target.step3 = Utils.findRequiredViewAsType(source, R.id.step3, "field 'step3'", ImageView.class);
        // Looked up as a plain View, so no type check applies to the steps container.
        target.containerSteps = Utils.findRequiredView(source, R.id.container_steps, "field 'containerSteps'");
        view = Utils.findRequiredView(source, R.id.button_register, "field 'buttonRegister' and method 'joinNow'");
        target.buttonRegister = Utils.castView(view, R.id.button_register, "field 'buttonRegister'", CustomButton.class);
        buttonRegisterView = view;
        // The debouncing listener drops repeated clicks that arrive before the first has been
        // handled, so a double tap does not run joinNow twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.joinNow(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_back, "field 'buttonBack' and method 'goBackToLogin'");
        target.buttonBack = Utils.castView(view, R.id.button_back, "field 'buttonBack'", CustomTextView.class);
        buttonBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.goBackToLogin(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_logout, "field 'buttonLogout' and method 'logOut'");
        target.buttonLogout = Utils.castView(view, R.id.button_logout, "field 'buttonLogout'", CustomTextView.class);
        buttonLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.logOut(v);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterStep1WelcomeFragment target = this.target;
        // target doubles as the bound flag, and clearing it first makes any later unbind fail
        // fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.bodyText = null;
        target.step1 = null;
        target.step2 = null;
        target.step3 = null;
        target.containerSteps = null;
        target.buttonRegister = null;
        target.buttonBack = null;
        target.buttonLogout = null;

        // Removing the listeners stops the views from holding references back to the fragment
        // through the anonymous listener classes.
        buttonRegisterView.setOnClickListener(null);
        buttonRegisterView = null;
        buttonBackView.setOnClickListener(null);
        buttonBackView = null;
        buttonLogoutView.setOnClickListener(null);
        buttonLogoutView = null;
    }
}
