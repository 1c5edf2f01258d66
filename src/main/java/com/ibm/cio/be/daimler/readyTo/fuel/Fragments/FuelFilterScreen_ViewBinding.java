/*
 * Connects a FuelFilterScreen to its inflated views. The constructor stores the horizontal scroll
 * view and seven fuel buttons in the screen's fields and routes each button's click to the
 * matching handler method on the screen. This object keeps the button views so that unbind can
 * later detach their listeners. unbind clears the screen's view fields and listeners once; a
 * second call throws.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;

import butterknife.Unbinder;

import com.ibm.cio.be.daimler.readyTo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FuelFilterScreen_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
     */
    private FuelFilterScreen target;

    /**
     * The button views are kept only so unbind can remove their click listeners, whose anonymous
     * classes hold the target.
     */
    private View fuelE10View;
    private View fuelE5View;
    private View fuelDieselView;
    private View fuelSuperPlusView;
    private View fuelSuperPlus98View;
    private View fuelPremiumSuperPlusView;
    private View fuelPremiumDieselView;

    public FuelFilterScreen_ViewBinding(FuelFilterScreen target, View source) {
        this.target = target;

        // The required lookups throw when the id is missing from source, and the quoted text names
        // the field in that error.
        target.fuelTypeScroll = Utils.findRequiredViewAsType(source, R.id.fuelTypesScrollView, "field 'fuelTypeScroll'", HorizontalScrollView.class);

        // Reused for each button: the view is looked up once, cast, saved for unbind, then given
        // its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.fuel_e10, "field 'fuel_e10' and method 'onE10Click'");
        // castView fails if the view under this id is not a Button.
        target.fuel_e10 = Utils.castView(view, R.id.fuel_e10, "field 'fuel_e10'", Button.class);
        fuelE10View = view;
        // The debouncing listener drops a rapid repeat tap, so a quick double tap does not call
        // onE10Click twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onE10Click();
            }
        });
        // The same four steps as for E10, with only the id, field and handler changed; the five
        // buttons that follow use them too.
        view = Utils.findRequiredView(source, R.id.fuel_e5, "field 'fuel_e5' and method 'onE5Click'");
        target.fuel_e5 = Utils.castView(view, R.id.fuel_e5, "field 'fuel_e5'", Button.class);
        fuelE5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onE5Click();
            }
        });
        view = Utils.findRequiredView(source, R.id.fuel_diesel, "field 'fuel_diesel' and method 'ondieselClick'");
        target.fuel_diesel = Utils.castView(view, R.id.fuel_diesel, "field 'fuel_diesel'", Button.class);
        fuelDieselView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ondieselClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fuel_super_plus, "field 'fuel_super_plus' and method 'onfuel_super_plusClick'");
        target.fuel_super_plus = Utils.castView(view, R.id.fuel_super_plus, "field 'fuel_super_plus'", Button.class);
        fuelSuperPlusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onfuel_super_plusClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fuel_super_plus98, "field 'fuel_super_plus98' and method 'onfuel_super_plus98Click'");
        target.fuel_super_plus98 = Utils.castView(view, R.id.fuel_super_plus98, "field 'fuel_super_plus98'", Button.class);
        fuelSuperPlus98View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onfuel_super_plus98Click();
            }
        });
        view = Utils.findRequiredView(source, R.id.fuel_premium_super_plus, "field 'fuel_premium_super_plus' and method 'onfuel_premium_super_plusClick'");
        target.fuel_premium_super_plus = Utils.castView(view, R.id.fuel_premium_super_plus, "field 'fuel_premium_super_plus'", Button.class);
        fuelPremiumSuperPlusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onfuel_premium_super_plusClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fuel_premium_diesel, "field 'fuel_premium_diesel' and method 'onfuel_premium_dieselClick'");
        target.fuel_premium_diesel = Utils.castView(view, R.id.fuel_premium_diesel, "field 'fuel_premium_diesel'", Button.class);
        fuelPremiumDieselView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onfuel_premium_dieselClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be set to null before the screen's fields are
        // cleared.
        FuelFilterScreen target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these stops the screen from holding on to views after its view hierarchy is
        // gone.
        target.fuelTypeScroll = null;
        target.fuel_e10 = null;
        target.fuel_e5 = null;
        target.fuel_diesel = null;
        target.fuel_super_plus = null;
        target.fuel_super_plus98 = null;
        target.fuel_premium_super_plus = null;
        target.fuel_premium_diesel = null;

        // Removing each listener drops its hold on the target before the saved view reference is
        // released.
        fuelE10View.setOnClickListener(null);
        fuelE10View = null;
        fuelE5View.setOnClickListener(null);
        fuelE5View = null;
        fuelDieselView.setOnClickListener(null);
        fuelDieselView = null;
        fuelSuperPlusView.setOnClickListener(null);
        fuelSuperPlusView = null;
        fuelSuperPlus98View.setOnClickListener(null);
        fuelSuperPlus98View = null;
        fuelPremiumSuperPlusView.setOnClickListener(null);
        fuelPremiumSuperPlusView = null;
        fuelPremiumDieselView.setOnClickListener(null);
        fuelPremiumDieselView = null;
    }
}
