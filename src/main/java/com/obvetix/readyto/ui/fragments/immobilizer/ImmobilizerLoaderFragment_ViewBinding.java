/*
 * Assigns the image, shadow and message views of the loader's inflated layout to
 * ImmobilizerLoaderFragment's fields, and clears them on unbind. No click listeners are installed,
 * so the target is the only reference this class keeps.
 */
package com.obvetix.readyto.ui.fragments.immobilizer;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.obvetix.readyto.R;
import com.obvetix.uikit.controls.widgets.CustomTextView;

import butterknife.internal.Utils;

public class ImmobilizerLoaderFragment_ViewBinding implements Unbinder {
  private ImmobilizerLoaderFragment target;

  public ImmobilizerLoaderFragment_ViewBinding(ImmobilizerLoaderFragment target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // The shadow field is a plain View, so it is looked up without a type check.
    target.shadow = Utils.findRequiredView(source, R.id.shadow, "field 'shadow'");
    target.messageTV = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageTV'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    ImmobilizerLoaderFragment target = this.target;
    // Guards against a second unbind; the first call clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.shadow = null;
    target.messageTV = null;
  }
}
