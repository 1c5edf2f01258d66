/*
 * Fills every view field of a DropReservationListAdapter.ItemViewHolder from the item layout by
 * resource id. These are the collapsed and expanded sections, the time container with its unlocked
 * and locked times, the icon and expand indicator, the TAN, date, status and comment texts, and
 * the delete and edit buttons. Each lookup fails if its view is absent, so the layout must contain
 * all fourteen ids. unbind releases them again.
 */
package com.obvetix.readyto.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obvetix.readyto.R;
import com.obvetix.uikit.controls.widgets.CustomButton;

import butterknife.internal.Utils;

public class DropReservationListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private DropReservationListAdapter.ItemViewHolder target;

  public DropReservationListAdapter$ItemViewHolder_ViewBinding(DropReservationListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // The two content sections are plain Views, because the adapter only switches their visibility
    // and, for the collapsed one, sets its click listener and tag.
    target.collapsedContent = Utils.findRequiredView(source, R.id.collapsedContent, "field 'collapsedContent'");
    target.expandedContent = Utils.findRequiredView(source, R.id.expandedContent, "field 'expandedContent'");
    target.timeContainer = Utils.findRequiredView(source, R.id.timeContainer, "field 'timeContainer'");
    target.unlockedTimeTV = Utils.findRequiredViewAsType(source, R.id.unlockedTimeTV, "field 'unlockedTimeTV'", TextView.class);
    target.lockedTimeTV = Utils.findRequiredViewAsType(source, R.id.lockedTimeTV, "field 'lockedTimeTV'", TextView.class);
    // Some field names differ from their ids: iconIV comes from listItemImageView and tanTV from
    // tanCodeTV.
    target.iconIV = Utils.findRequiredViewAsType(source, R.id.listItemImageView, "field 'iconIV'", ImageView.class);
    target.expandedIndicatorIV = Utils.findRequiredViewAsType(source, R.id.expandedIndicatorIV, "field 'expandedIndicatorIV'", ImageView.class);
    target.tanTV = Utils.findRequiredViewAsType(source, R.id.tanCodeTV, "field 'tanTV'", TextView.class);
    target.creationDateTV = Utils.findRequiredViewAsType(source, R.id.creationDateTV, "field 'creationDateTV'", TextView.class);
    target.statusTV = Utils.findRequiredViewAsType(source, R.id.statusTV, "field 'statusTV'", TextView.class);
    target.commentTitleTV = Utils.findRequiredViewAsType(source, R.id.commentTitleTV, "field 'commentTitleTV'", TextView.class);
    target.commentMessageTV = Utils.findRequiredViewAsType(source, R.id.commentMessageTV, "field 'commentMessageTV'", TextView.class);
    // The two buttons use the uikit CustomButton type, and the adapter attaches the edit and
    // delete listeners to them.
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", CustomButton.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btnEdit, "field 'btnEdit'", CustomButton.class);
  }

  @Override
  public void unbind() {
    DropReservationListAdapter.ItemViewHolder target = this.target;
    // A repeated unbind throws; the check works because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collapsedContent = null;
    target.expandedContent = null;
    target.timeContainer = null;
    target.unlockedTimeTV = null;
    target.lockedTimeTV = null;
    target.iconIV = null;
    target.expandedIndicatorIV = null;
    target.tanTV = null;
    target.creationDateTV = null;
    target.statusTV = null;
    target.commentTitleTV = null;
    target.commentMessageTV = null;
    target.btnDelete = null;
    target.btnEdit = null;
  }
}
