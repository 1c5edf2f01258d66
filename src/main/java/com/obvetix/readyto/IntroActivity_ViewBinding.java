/*
 * Connects IntroActivity's bound fields and click methods to views found under a source view, and
 * clears them again in unbind. findRequiredView throws when an id is missing, so the layout must
 * contain every id listed here. All three click handlers go through DebouncingOnClickListener,
 * which drops rapid repeat clicks. The clickable views are kept in fields so unbind can detach
 * their listeners.
 */
package com.obvetix.readyto;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

import butterknife.Unbinder;

import com.obvetix.uikit.controls.widgets.CustomTextView;


public class IntroActivity_ViewBinding implements Unbinder {
    private IntroActivity target;
    private View registerButtonView;
    private View faqPageView;
    private View legalInfoView;

    public IntroActivity_ViewBinding(final IntroActivity target, View source) {
        this.target = target;

        View view;
        target.progressView = Utils.findRequiredView(source, R.id.progress_view, "field 'progressView'");
        target.introHeader = Utils.findRequiredView(source, R.id.intro_header, "field 'introHeader'");
        target.introFooter = Utils.findRequiredView(source, R.id.intro_footer, "field 'introFooter'");
        target.introSmartLogo = Utils.findRequiredView(source, R.id.intro_smart_logo, "field 'introSmartLogo'");
        target.introLoginButton = Utils.findRequiredViewAsType(source, R.id.intro_login_button, "field 'introLoginButton'", CustomTextView.class);
        // One lookup serves both the introRegisterButton field and the onRegisterCLicked handler.
        // The description string names both for the error message.
        view = Utils.findRequiredView(source, R.id.intro_register_button, "field 'introRegisterButton' and method 'onRegisterCLicked'");
        target.introRegisterButton = view;
        registerButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onRegisterCLicked(v);
            }
        });
        target.skipButton = Utils.findRequiredView(source, R.id.skip_button, "field 'skipButton'");
        target.demoButton = Utils.findRequiredView(source, R.id.button_demo, "field 'demoButton'");
        target.splashContainer = Utils.findRequiredView(source, R.id.splash_container, "field 'splashContainer'");
        view = Utils.findRequiredView(source, R.id.faq_page, "field 'faqPage' and method 'openFAQ'");
        target.faqPage = view;
        faqPageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.openFAQ();
            }
        });
        // The legal info view is used only for its click and is never stored on the activity.
        view = Utils.findRequiredView(source, R.id.intro_legal_info, "method 'onpenLegalInfo'");
        legalInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onpenLegalInfo(v);
            }
        });
    }

    @Override
    public void unbind() {
        IntroActivity target = this.target;
        // A second unbind throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.progressView = null;
        target.introHeader = null;
        target.introFooter = null;
        target.introSmartLogo = null;
        target.introLoginButton = null;
        target.introRegisterButton = null;
        target.skipButton = null;
        target.demoButton = null;
        target.splashContainer = null;
        target.faqPage = null;

        // Removing the listeners drops the views' references to the activity through the anonymous
        // click classes.
        registerButtonView.setOnClickListener(null);
        registerButtonView = null;
        faqPageView.setOnClickListener(null);
        faqPageView = null;
        legalInfoView.setOnClickListener(null);
        legalInfoView = null;
    }
}
