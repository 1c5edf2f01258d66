/*
 * Binds five optional views of MoovelActivity from a root view onto the activity's fields, and
 * clears those fields again on unbind. The one-argument constructor uses the window's decor view
 * as that root. Unbind may run only once, after which the binding holds no reference to the
 * activity.
 */
package com.ibm.cio.be.daimler.readyTo.spot.activity.moovel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.components.LoaderScreen;

import butterknife.internal.Utils;

public class MoovelActivity_ViewBinding implements Unbinder {
  private MoovelActivity target;

  /**
   * Views are searched under the decor view, so the activity's content must already be set or the
   * fields come out null.
   */
  public MoovelActivity_ViewBinding(MoovelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoovelActivity_ViewBinding(MoovelActivity target, View source) {
    this.target = target;

    // Optional lookups leave a field null when the layout lacks that id, instead of throwing.
    target.priceEstimateMoovel = Utils.findOptionalViewAsType(source, R.id.priceEstimateMoovel, "field 'priceEstimateMoovel'", TextView.class);
    target.priceEstimateGoogle = Utils.findOptionalViewAsType(source, R.id.priceEstimateGoogle, "field 'priceEstimateGoogle'", TextView.class);
    target.returnOptionsText = Utils.findOptionalViewAsType(source, R.id.returnOptionsText, "field 'returnOptionsText'", TextView.class);
    target.noOptionsFoundText = Utils.findOptionalViewAsType(source, R.id.noOptionsFoundText, "field 'noOptionsFoundText'", TextView.class);
    target.loaderView = Utils.findOptionalViewAsType(source, R.id.loaderView, "field 'loaderView'", LoaderScreen.class);
  }

  @Override
  public void unbind() {
    MoovelActivity target = this.target;
    // A second call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceEstimateMoovel = null;
    target.priceEstimateGoogle = null;
    target.returnOptionsText = null;
    target.noOptionsFoundText = null;
    target.loaderView = null;
  }
}
