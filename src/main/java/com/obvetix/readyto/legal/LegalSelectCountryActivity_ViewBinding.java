/*
 * Connects LegalSelectCountryActivity's view fields and click handlers to the views under a given
 * root, and undoes that in unbind. The constructor looks up each required view by id, assigns it
 * to the activity's field, and routes clicks on the info, next and country views through
 * debouncing listeners to onInfoClicked, buttonNext and onCountryClick. It keeps those clickable
 * views so unbind can remove their listeners.
 */
package com.obvetix.readyto.legal;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.obvetix.readyto.R;
import com.obvetix.uikit.controls.widgets.CustomButton;
import com.obvetix.uikit.controls.widgets.CustomTextInputEditText;


public class LegalSelectCountryActivity_ViewBinding implements Unbinder {

    private LegalSelectCountryActivity target;
    /**
     * Held only so unbind can detach their click listeners.
     */
    private View infoButtonView;
    private View buttonNextView;
    private View countryClickView;

    public LegalSelectCountryActivity_ViewBinding(final LegalSelectCountryActivity target, View source) {
        this.target = target;
        // A required lookup fails with the given description if the id is not found under source.
        target.progressView = Utils.findRequiredView(source, R.id.progress_bar_container, "field 'progressView'");
        View view = Utils.findRequiredView(source, R.id.infoButton, "field 'infoButton' and method 'onInfoClicked'");
        target.infoButton = Utils.castView(view, R.id.infoButton, "field 'infoButton'", ImageView.class);
        infoButtonView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not open the
        // overview twice.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @CallSuper
            @Override
            public void doClick(View view) {
                target.onInfoClicked();
            }
        });
        target.txtCountry = Utils.findRequiredViewAsType(source, R.id.txtCountry, "field 'txtCountry'", CustomTextInputEditText.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
        target.legalText = Utils.findRequiredViewAsType(source, R.id.legalText, "field 'legalText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.buttonNext, "field 'buttonNext' and method 'buttonNext'");
        target.buttonNext = Utils.castView(view, R.id.buttonNext, "field 'buttonNext'", CustomButton.class);
        buttonNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @CallSuper
            @Override
            public void doClick(View view) {
                target.buttonNext(view);
            }
        });
        // This view has no field; only its click is bound, to onCountryClick.
        view = Utils.findRequiredView(source, R.id.countryClick, "method 'onCountryClick'");
        countryClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @CallSuper
            @Override
            public void doClick(View view) {
                target.onCountryClick(view);
            }
        });
    }

    /**
     * Nulls target first, so a second call throws; fields are cleared and listeners removed so the
     * views no longer call into the activity.
     */
    @CallSuper
    @Override
    public void unbind() {
        LegalSelectCountryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.progressView = null;
            target.infoButton = null;
            target.txtCountry = null;
            target.titleText = null;
            target.legalText = null;
            target.buttonNext = null;
            infoButtonView.setOnClickListener(null);
            infoButtonView = null;
            buttonNextView.setOnClickListener(null);
            buttonNextView = null;
            countryClickView.setOnClickListener(null);
            countryClickView = null;
        }
    }
}
