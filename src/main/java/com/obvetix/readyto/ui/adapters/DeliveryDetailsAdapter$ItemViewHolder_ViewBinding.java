/*
 * Binds the radio-button view and the name and summary text views of a
 * DeliveryDetailsAdapter.ItemViewHolder by resource id. radioButtonView is kept as a plain View,
 * because the adapter only changes its selected state. unbind nulls all three fields.
 */
package com.obvetix.readyto.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.Utils;

public class DeliveryDetailsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private DeliveryDetailsAdapter.ItemViewHolder target;

  public DeliveryDetailsAdapter$ItemViewHolder_ViewBinding(DeliveryDetailsAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.radioButtonView = Utils.findRequiredView(source, R.id.radioButtonView, "field 'radioButtonView'");
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
    target.summaryTV = Utils.findRequiredViewAsType(source, R.id.summaryTV, "field 'summaryTV'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliveryDetailsAdapter.ItemViewHolder target = this.target;
    // Throws if an earlier unbind already cleared the bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButtonView = null;
    target.nameTV = null;
    target.summaryTV = null;
  }
}
