/*
 * Butter Knife binding for the rental screen: it finds the required slider and end-rental views in
 * the given root, stores the slider in the fragment and routes debounced end-rental clicks to
 * endRental. unbind clears both, then defers to the base binding.
 */
package com.obvetix.readyto.ui.fragments.share.rental;

import android.view.View;

import com.obvetix.readyto.R;
import com.obvetix.readyto.ui.fragments.BaseSmartMapFragment_ViewBinding;
import com.obvetix.uikit.controls.widgets.CustomSlider;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RentalOnGoingFragment_ViewBinding extends BaseSmartMapFragment_ViewBinding {
  private RentalOnGoingFragment target;

  private View endRentalView;

  public RentalOnGoingFragment_ViewBinding(final RentalOnGoingFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws with the quoted description if the view is missing or of another type.
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", CustomSlider.class);
    View view;
    view = Utils.findRequiredView(source, R.id.end_rental, "method 'endRental'");
    endRentalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.endRental(v);
      }
    });
  }

  @Override
  public void unbind() {
    RentalOnGoingFragment target = this.target;
    // A null target means unbind already ran, so a second call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slider = null;

    endRentalView.setOnClickListener(null);
    endRentalView = null;

    super.unbind();
  }
}
