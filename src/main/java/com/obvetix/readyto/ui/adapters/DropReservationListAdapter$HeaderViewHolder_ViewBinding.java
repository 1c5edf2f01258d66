/*
 * Wires the header of a DropReservationListAdapter to its layout. Each of these views is looked up
 * by resource id and stored on the holder, and a missing view makes the lookup fail: the card, the
 * overview container, the locked-state image, the TAN container and text, the refresh image, and
 * the generate and copy buttons. No click listeners are attached here; the adapter attaches them
 * when it creates the holder. unbind nulls every field.
 */
package com.obvetix.readyto.ui.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.Utils;

public class DropReservationListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private DropReservationListAdapter.HeaderViewHolder target;

  public DropReservationListAdapter$HeaderViewHolder_ViewBinding(DropReservationListAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.container = Utils.findRequiredView(source, R.id.drOverviewContainer, "field 'container'");
    target.tanImage = Utils.findRequiredViewAsType(source, R.id.tanImage, "field 'tanImage'", ImageView.class);
    target.tanContainer = Utils.findRequiredView(source, R.id.tanContainer, "field 'tanContainer'");
    target.tan = Utils.findRequiredViewAsType(source, R.id.tan, "field 'tan'", TextView.class);
    target.refreshButton = Utils.findRequiredViewAsType(source, R.id.refreshButton, "field 'refreshButton'", ImageView.class);
    target.generateNewTan = Utils.findRequiredViewAsType(source, R.id.generateNewTan, "field 'generateNewTan'", Button.class);
    target.copyTan = Utils.findRequiredViewAsType(source, R.id.copyTan, "field 'copyTan'", Button.class);
  }

  @Override
  public void unbind() {
    DropReservationListAdapter.HeaderViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.container = null;
    target.tanImage = null;
    target.tanContainer = null;
    target.tan = null;
    target.refreshButton = null;
    target.generateNewTan = null;
    target.copyTan = null;
  }
}
