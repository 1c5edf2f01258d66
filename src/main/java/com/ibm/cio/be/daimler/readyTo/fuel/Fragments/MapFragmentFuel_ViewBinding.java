/*
 * Binds the fuel map fragment's views after its layout is inflated, and releases them again. The
 * constructor finds each view by id in the given source view and writes it into the matching
 * fragment field, and unbind later sets every one of those fields to null. The two calls must come
 * in that order, once each, because a second unbind throws.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.github.pengrad.mapscaleview.MapScaleView;
import com.google.android.gms.maps.MapView;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.components.LCFSegmentedControl;
import com.ibm.cio.be.daimler.readyTo.components.LoaderScreen;
import com.ibm.cio.be.daimler.readyTo.components.WarningContainer;

import butterknife.internal.Utils;

public final class MapFragmentFuel_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, which marks this binding as
   * cleared.
   */
  private MapFragmentFuel target;

  /**
   * ButterKnife's findRequired helpers throw an IllegalStateException naming the field from the
   * quoted description when an id is missing from source, so every id listed here must exist in
   * the inflated layout.
   */
  public MapFragmentFuel_ViewBinding(MapFragmentFuel target, View source) {
    this.target = target;

    // Each AsType lookup also casts the found view to the given class, so changing a widget type
    // in the layout means changing both the class here and the field type in the fragment.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.fuelMap, "field 'mapView'", MapView.class);
    target.specificDirectionButton = Utils.findRequiredViewAsType(source, R.id.specificDirectionButton, "field 'specificDirectionButton'", Button.class);
    target.searchButtonContainer = Utils.findRequiredViewAsType(source, R.id.searchAreaButtonContainer, "field 'searchButtonContainer'", RelativeLayout.class);
    target.searchButton = Utils.findRequiredViewAsType(source, R.id.searchAreaButton, "field 'searchButton'", TextView.class);
    target.destinationButtonContainer = Utils.findRequiredViewAsType(source, R.id.destinationButtonContainer, "field 'destinationButtonContainer'", RelativeLayout.class);
    target.destinationButton = Utils.findRequiredViewAsType(source, R.id.destinationButton, "field 'destinationButton'", Button.class);
    // detailModal, park_fragment_list and mBottomSheetView are looked up without a class, so they
    // stay plain View fields.
    target.detailModal = Utils.findRequiredView(source, R.id.specificDetailContainer_fuel, "field 'detailModal'");
    target.lcfSegmentedControl = Utils.findRequiredViewAsType(source, R.id.lcfSegmentedControl, "field 'lcfSegmentedControl'", LCFSegmentedControl.class);
    target.warningContainer = Utils.findRequiredViewAsType(source, R.id.warningContainer, "field 'warningContainer'", WarningContainer.class);
    target.loaderScreen = Utils.findRequiredViewAsType(source, R.id.loaderView, "field 'loaderScreen'", LoaderScreen.class);
    target.park_fragment_list = Utils.findRequiredView(source, R.id.park_fragment_list, "field 'park_fragment_list'");
    // This is the scale view that the fragment's animation listeners show and hide.
    target.scaleView = Utils.findRequiredViewAsType(source, R.id.scaleView, "field 'scaleView'", MapScaleView.class);
    target.mBottomSheetView = Utils.findRequiredView(source, R.id.downBottomSheet, "field 'mBottomSheetView'");
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent_container, "field 'mParent'", CoordinatorLayout.class);
    target.mBottomSheetRecyclerRight = Utils.findRequiredViewAsType(source, R.id.specificListView, "field 'mBottomSheetRecyclerRight'", RecyclerView.class);
    target.specificTitleLabel = Utils.findRequiredViewAsType(source, R.id.specificTitleLabel, "field 'specificTitleLabel'", TextView.class);
    target.specificDescriptionText = Utils.findRequiredViewAsType(source, R.id.specificDescriptionText, "field 'specificDescriptionText'", TextView.class);
    target.specificAvaiLabel = Utils.findRequiredViewAsType(source, R.id.specificAvaiLabel, "field 'specificAvaiLabel'", TextView.class);
    target.curravaiLabel = Utils.findRequiredViewAsType(source, R.id.curravaiLabel, "field 'curravaiLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    MapFragmentFuel target = this.target;
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the check above catches any later call.
    this.target = null;

    // Nulling each field drops the fragment's references to the view tree; after unbind, any use
    // of these fields gives a NullPointerException.
    target.mapView = null;
    target.specificDirectionButton = null;
    target.searchButtonContainer = null;
    target.searchButton = null;
    target.destinationButtonContainer = null;
    target.destinationButton = null;
    target.detailModal = null;
    target.lcfSegmentedControl = null;
    target.warningContainer = null;
    target.loaderScreen = null;
    target.park_fragment_list = null;
    target.scaleView = null;
    target.mBottomSheetView = null;
    target.mParent = null;
    target.mBottomSheetRecyclerRight = null;
    target.specificTitleLabel = null;
    target.specificDescriptionText = null;
    target.specificAvaiLabel = null;
    target.curravaiLabel = null;
  }
}
