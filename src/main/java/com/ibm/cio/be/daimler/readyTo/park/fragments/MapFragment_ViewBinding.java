/*
 * Connects MapFragment's view fields to the views of its inflated layout and wires three click
 * handlers, following ButterKnife's Unbinder contract. The constructor looks up each view by id in
 * the source view and assigns it to the matching field of the target. For the two detail
 * containers and the search-area button, it also installs listeners that call back into the
 * fragment. The binding keeps its own references to those three clickable views so that unbind can
 * detach their listeners later. unbind may run only once, after the constructor; it nulls every
 * bound field and releases the listeners.
 */
package com.ibm.cio.be.daimler.readyTo.park.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.github.pengrad.mapscaleview.MapScaleView;
import com.google.android.gms.maps.MapView;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.components.LCFSegmentedControl;
import com.ibm.cio.be.daimler.readyTo.components.LoaderScreen;
import com.ibm.cio.be.daimler.readyTo.components.WarningContainer;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MapFragment_ViewBinding implements Unbinder {
    /**
     * Fragment receiving the bindings; unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    private MapFragment target;

    /**
     * These clickable views are held separately from the fragment's fields so unbind can still
     * reach them after clearing those fields.
     */
    private View parkopediaContainerView;
    private View ampidoContainerView;
    private View searchAreaButtonView;

    public MapFragment_ViewBinding(final MapFragment target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the quoted field if the id is
        // missing from the layout, and the AsType variants also fail when the view is not of the
        // given class, so a layout change that drops or retypes a view fails here at bind time.
        target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
        target.curravaiLabel = Utils.findRequiredViewAsType(source, R.id.curravaiLabel, "field 'curravaiLabel'", TextView.class);
        target.specificRestricition = Utils.findRequiredViewAsType(source, R.id.specificRestricition, "field 'specificRestricition'", TextView.class);
        parkopediaContainerView = Utils.findRequiredView(source, R.id.specificDetailContainer_parkopedia, "field 'specificDetailContainer_parkopedia' and method 'extendDetailParkopedia'");
        target.specificDetailContainer_parkopedia = parkopediaContainerView;
        // DebouncingOnClickListener drops a click that arrives before the last accepted click has
        // been handled, so a quick double tap calls extendDetailParkopedia once.
        target.specificDetailContainer_parkopedia.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.extendDetailParkopedia();
            }
        });
        ampidoContainerView = Utils.findRequiredView(source, R.id.specificDetailContainer_ampido, "field 'specificDetailContainer_ampido' and method 'extendDetailAmpido'");
        target.specificDetailContainer_ampido = ampidoContainerView;
        // This is the same view stored in the fragment field; the listener captures target, so it
        // keeps the fragment reachable until unbind removes it.
        ampidoContainerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.extendDetailAmpido();
            }
        });
        target.park_fragment_list = Utils.findRequiredView(source, R.id.park_fragment_list, "field 'park_fragment_list'");
        target.specificTitleLabel = Utils.findRequiredViewAsType(source, R.id.specificTitleLabel, "field 'specificTitleLabel'", TextView.class);
        target.specificDescriptionText = Utils.findRequiredViewAsType(source, R.id.specificDescriptionText, "field 'specificDescriptionText'", TextView.class);
        target.scaleView = Utils.findRequiredViewAsType(source, R.id.scaleView, "field 'scaleView'", MapScaleView.class);
        target.specificAvaiLabel = Utils.findRequiredViewAsType(source, R.id.specificAvaiLabel, "field 'specificAvaiLabel'", TextView.class);
        target.specificAvaiCircle = Utils.findRequiredView(source, R.id.specificAvaiCircle, "field 'specificAvaiCircle'");
        target.specificDirectionButton = Utils.findRequiredViewAsType(source, R.id.specificDirectionButton, "field 'specificDirectionButton'", Button.class);
        target.specificListView = Utils.findRequiredViewAsType(source, R.id.specificListView, "field 'specificListView'", RecyclerView.class);
        target.downBottomSheet = Utils.findRequiredView(source, R.id.downBottomSheet, "field 'downBottomSheet'");
        // The lookup and the cast are split so the untyped view can be kept for unbind while the
        // fragment receives a TextView; castView throws if the view is not a TextView.
        searchAreaButtonView = Utils.findRequiredView(source, R.id.searchAreaButton, "field 'searchAreaButton' and method 'searAreaAction'");
        target.searchAreaButton = Utils.castView(searchAreaButtonView, R.id.searchAreaButton, "field 'searchAreaButton'", TextView.class);
        searchAreaButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.searAreaAction();
            }
        });
        target.searchAreaButtonContainer = Utils.findRequiredView(source, R.id.searchAreaButtonContainer, "field 'searchAreaButtonContainer'");
        target.loaderView = Utils.findRequiredViewAsType(source, R.id.loaderView, "field 'loaderView'", LoaderScreen.class);
        target.park_imprint = Utils.findRequiredViewAsType(source, R.id.park_imprint, "field 'park_imprint'", TextView.class);
        target.warningContainer = Utils.findRequiredViewAsType(source, R.id.warningContainer, "field 'warningContainer'", WarningContainer.class);
        target.lcfSegmentedControl = Utils.findRequiredViewAsType(source, R.id.lcfSegmentedControl, "field 'lcfSegmentedControl'", LCFSegmentedControl.class);
    }

    @Override
    public void unbind() {
        MapFragment target = this.target;
        // A second call fails fast here because target was nulled by the first, instead of
        // dereferencing cleared references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the old view hierarchy be collected even though the
        // fragment instance may outlive it.
        target.map = null;
        target.curravaiLabel = null;
        target.specificRestricition = null;
        target.specificDetailContainer_parkopedia = null;
        target.specificDetailContainer_ampido = null;
        target.park_fragment_list = null;
        target.specificTitleLabel = null;
        target.specificDescriptionText = null;
        target.scaleView = null;
        target.specificAvaiLabel = null;
        target.specificAvaiCircle = null;
        target.specificDirectionButton = null;
        target.specificListView = null;
        target.downBottomSheet = null;
        target.searchAreaButton = null;
        target.searchAreaButtonContainer = null;
        target.loaderView = null;
        target.park_imprint = null;
        target.warningContainer = null;
        target.lcfSegmentedControl = null;

        // Listeners are removed through the binding's own references because the matching fragment
        // fields were already nulled above; without this the views would keep holding the fragment
        // through the captured target.
        parkopediaContainerView.setOnClickListener(null);
        parkopediaContainerView = null;
        ampidoContainerView.setOnClickListener(null);
        ampidoContainerView = null;
        searchAreaButtonView.setOnClickListener(null);
        searchAreaButtonView = null;
    }
}
