/*
 * Butter Knife binding for ParkAndFuelMapActivity. The constructor looks up each view by id in the
 * given root, casts it into the activity's fields, and attaches debounced click listeners that
 * call the activity's handler methods. The clickable views are also kept in this object's own
 * fields so unbind can detach their listeners later. Every lookup is required, so the constructor
 * must run after the layout holding all these ids is inflated. unbind nulls the activity's fields
 * and the listeners, and a second call throws.
 */
package com.ibm.cio.be.daimler.readyTo.auto.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.auto.components.AutoDisclaimerView;
import com.ibm.cio.be.daimler.readyTo.components.DaimlerSwitch;
import com.ibm.cio.be.daimler.readyTo.components.LoaderScreen;
import com.ibm.cio.be.daimler.readyTo.components.WarningContainer;

/**
 * Connects the car map's views and the click handlers of its buttons to the activity. The
 * activity binds against its inflated auto_activity_park_fuel_map view.
 */
public class ParkAndFuelMapActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a repeated unbind is detected.
     */
    private ParkAndFuelMapActivity target;
    /**
     * These fields keep each clickable view, even one the activity has no field for, such as
     * disclaimerFAB, so its listener can still be removed.
     */
    private View viewsearchButtonContainer;
    private View viewsearchAreaButton;
    private View viewfilterButton;
    private View viewzoomInBtn;
    private View viewzoomOutBtn;
    private View viewcurrentLocationButton;
    private View viewdisclaimerFAB;
    private View viewmapOrientation;

    public ParkAndFuelMapActivity_ViewBinding(final ParkAndFuelMapActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from source or the view has another
        // type. The description string only feeds that error message.
        target.loaderScreen = Utils.findRequiredViewAsType(source, R.id.loader_screen, "field 'loaderScreen'", LoaderScreen.class);
        // A view that is both a field and a click target is found once and then cast, so the same
        // View object gets both the field and the listener.
        view = Utils.findRequiredView(source, R.id.filterButton, "field 'filterButton' and method 'openFilterScreen'");
        target.filterButton = Utils.castView(view, R.id.filterButton, "field 'filterButton'", FloatingActionButton.class);
        viewfilterButton = view;
        // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a quick
        // double tap calls openFilterScreen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openFilterScreen();
            }
        });
        target.filterScreenView = Utils.findRequiredViewAsType(source, R.id.filterScreenView, "field 'filterScreenView'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.currentLocationButton, "field 'currentLocationButton' and method 'currentLocationButtonAction'");
        target.currentLocationButton = Utils.castView(view, R.id.currentLocationButton, "field 'currentLocationButton'", FloatingActionButton.class);
        viewcurrentLocationButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.currentLocationButtonAction();
            }
        });
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", DaimlerSwitch.class);
        target.warningContainer = Utils.findRequiredViewAsType(source, R.id.warning_container, "field 'warningContainer'", WarningContainer.class);
        target.disclaimerView = Utils.findRequiredViewAsType(source, R.id.disclaimerView, "field 'disclaimerView'", AutoDisclaimerView.class);
        view = Utils.findRequiredView(source, R.id.zoomInBtn, "field 'zoomInBtn' and method 'zoomIn'");
        target.zoomInBtn = Utils.castView(view, R.id.zoomInBtn, "field 'zoomInBtn'", ImageView.class);
        viewzoomInBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.zoomIn();
            }
        });
        view = Utils.findRequiredView(source, R.id.zoomOutBtn, "field 'zoomOutBtn' and method 'zoomOut'");
        target.zoomOutBtn = Utils.castView(view, R.id.zoomOutBtn, "field 'zoomOutBtn'", ImageView.class);
        viewzoomOutBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.zoomOut();
            }
        });
        target.locZoomContainer = Utils.findRequiredViewAsType(source, R.id.loc_zoom_srb_container, "field 'locZoomContainer'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.searchAreaButton, "field 'searchAreaButton' and method 'searAreaAction'");
        target.searchAreaButton = Utils.castView(view, R.id.searchAreaButton, "field 'searchAreaButton'", Button.class);
        viewsearchAreaButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searAreaAction();
            }
        });
        target.searchAreaButtonContainer = Utils.findRequiredViewAsType(source, R.id.searchAreaButtonContainer, "field 'searchAreaButtonContainer'", RelativeLayout.class);
        target.aa_search_text = Utils.findRequiredViewAsType(source, R.id.aa_search_text, "field 'aa_search_text'", TextView.class);
        // The id searchButtonContainer binds to the field searchBoxContainer, and a tap anywhere
        // on this container calls searchButtonClicked.
        view = Utils.findRequiredView(source, R.id.searchButtonContainer, "field 'searchBoxContainer' and method 'searchButtonClicked'");
        target.searchBoxContainer = Utils.castView(view, R.id.searchButtonContainer, "field 'searchBoxContainer'", RelativeLayout.class);
        viewsearchButtonContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.mapOrientation, "field 'mapOrientation' and method 'orientationButtonClicked'");
        target.mapOrientation = Utils.castView(view, R.id.mapOrientation, "field 'mapOrientation'", FloatingActionButton.class);
        viewmapOrientation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.orientationButtonClicked();
            }
        });
        // disclaimerFAB has a click handler but no activity field, so unbind only clears its
        // listener.
        view = Utils.findRequiredView(source, R.id.disclaimerFAB, "method 'disclaimerFABButtonClicked'");
        viewdisclaimerFAB = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.disclaimerFABButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ParkAndFuelMapActivity target = this.target;
        // Guards a second unbind. Without it, the view fields below, already null by then, would
        // throw NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind hits the guard above.
        this.target = null;

        // Nulling the activity's fields drops its references to the views, so the view tree can be
        // collected while the activity object lives on.
        target.loaderScreen = null;
        target.filterButton = null;
        target.filterScreenView = null;
        target.currentLocationButton = null;
        target.switchButton = null;
        target.warningContainer = null;
        target.disclaimerView = null;
        target.zoomInBtn = null;
        target.zoomOutBtn = null;
        target.locZoomContainer = null;
        target.searchAreaButton = null;
        target.searchAreaButtonContainer = null;
        target.aa_search_text = null;
        target.searchBoxContainer = null;
        target.mapOrientation = null;

        // Removing each listener drops the anonymous class that captured the final target, so the
        // views no longer reference the activity.
        viewsearchButtonContainer.setOnClickListener(null);
        viewsearchButtonContainer = null;
        viewsearchAreaButton.setOnClickListener(null);
        viewsearchAreaButton = null;
        viewfilterButton.setOnClickListener(null);
        viewfilterButton = null;
        viewzoomInBtn.setOnClickListener(null);
        viewzoomInBtn = null;
        viewzoomOutBtn.setOnClickListener(null);
        viewzoomOutBtn = null;
        viewcurrentLocationButton.setOnClickListener(null);
        viewcurrentLocationButton = null;
        viewdisclaimerFAB.setOnClickListener(null);
        viewdisclaimerFAB = null;
        viewmapOrientation.setOnClickListener(null);
        viewmapOrientation = null;
    }
}
