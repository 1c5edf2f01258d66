/*
 * Connects DamageDetailsFragment to its layout by looking up each annotated view by id and
 * assigning it to the fragment's fields; unbind clears those fields again. No click listeners are
 * set, so the only references held are to the fields.
 */
package com.obvetix.readyto.ui.fragments.share.rental.damage;

import android.view.View;

import butterknife.Unbinder;

import com.obvetix.readyto.R;
import com.obvetix.uikit.controls.widgets.CustomTextView;

import butterknife.internal.Utils;

public class DamageDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  private DamageDetailsFragment target;

  public DamageDetailsFragment_ViewBinding(DamageDetailsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, and names the field
    // in its message.
    target.damageDetailsPositionTV = Utils.findRequiredViewAsType(source, R.id.damage_details_position_tv, "field 'damageDetailsPositionTV'", CustomTextView.class);
    target.damageDetailsDamageTypeTV = Utils.findRequiredViewAsType(source, R.id.damage_details_damage_type_tv, "field 'damageDetailsDamageTypeTV'", CustomTextView.class);
    // Row containers are fetched as plain View because the fragment only toggles their visibility.
    target.damageDetailsLengthContainer = Utils.findRequiredView(source, R.id.damage_details_length_container, "field 'damageDetailsLengthContainer'");
    target.damageDetailsLengthTV = Utils.findRequiredViewAsType(source, R.id.damage_details_length_tv, "field 'damageDetailsLengthTV'", CustomTextView.class);
    target.damageDetailsCommentContainer = Utils.findRequiredView(source, R.id.damage_details_comment_container, "field 'damageDetailsCommentContainer'");
    target.damageDetailsCommentTV = Utils.findRequiredViewAsType(source, R.id.damage_details_comment_tv, "field 'damageDetailsCommentTV'", CustomTextView.class);
    target.damageDetailsDateContainer = Utils.findRequiredView(source, R.id.damage_details_date_container, "field 'damageDetailsDateContainer'");
    target.damageDetailsDateTV = Utils.findRequiredViewAsType(source, R.id.damage_details_date_tv, "field 'damageDetailsDateTV'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    DamageDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the old view hierarchy be released while the fragment object
    // lives on.
    target.damageDetailsPositionTV = null;
    target.damageDetailsDamageTypeTV = null;
    target.damageDetailsLengthContainer = null;
    target.damageDetailsLengthTV = null;
    target.damageDetailsCommentContainer = null;
    target.damageDetailsCommentTV = null;
    target.damageDetailsDateContainer = null;
    target.damageDetailsDateTV = null;
  }
}
