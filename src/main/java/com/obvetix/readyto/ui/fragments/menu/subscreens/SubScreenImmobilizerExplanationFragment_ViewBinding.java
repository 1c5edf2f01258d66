/*
 * Connects a SubScreenImmobilizerExplanationFragment to its layout through three required lookups.
 * unbind nulls those fields and, because it clears target first, fails if it is called a second
 * time.
 */
package com.obvetix.readyto.ui.fragments.menu.subscreens;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.obvetix.readyto.R;

public class SubScreenImmobilizerExplanationFragment_ViewBinding implements Unbinder {
  private SubScreenImmobilizerExplanationFragment target;

  public SubScreenImmobilizerExplanationFragment_ViewBinding(
      SubScreenImmobilizerExplanationFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has the wrong type. Unlike the other binders
    // here, no view is optional.
    target.subItemImmobilizerTitle = Utils.findRequiredViewAsType(source, R.id.subItemImmobilizerTitle, "field 'subItemImmobilizerTitle'", TextView.class);
    target.subItemImmobilizerImage = Utils.findRequiredViewAsType(source, R.id.subItemImmobilizerImage, "field 'subItemImmobilizerImage'", ImageView.class);
    target.subItemImmobilizerDescription = Utils.findRequiredViewAsType(source, R.id.subItemImmobilizerDescription, "field 'subItemImmobilizerDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    SubScreenImmobilizerExplanationFragment target = this.target;
    // target is cleared on the next line, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subItemImmobilizerTitle = null;
    target.subItemImmobilizerImage = null;
    target.subItemImmobilizerDescription = null;
  }
}
