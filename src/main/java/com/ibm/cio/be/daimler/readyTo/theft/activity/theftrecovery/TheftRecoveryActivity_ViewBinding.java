/*
 * Binds the theft recovery activity's loader screen and clears it again, looking it up under the
 * decor view unless another root view is passed in; unbind clears the target reference first, so a
 * repeated call throws.
 */
package com.ibm.cio.be.daimler.readyTo.theft.activity.theftrecovery;

import android.view.View;

import butterknife.Unbinder;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.components.LoaderScreen;

import butterknife.internal.Utils;

public final class TheftRecoveryActivity_ViewBinding implements Unbinder {
  private TheftRecoveryActivity target;

  public TheftRecoveryActivity_ViewBinding(TheftRecoveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TheftRecoveryActivity_ViewBinding(TheftRecoveryActivity target, View source) {
    this.target = target;

    // Throws if no LoaderScreen with this id exists under source.
    target.loaderScreen = Utils.findRequiredViewAsType(source, R.id.loaderView, "field 'loaderScreen'", LoaderScreen.class);
  }

  @Override
  public final void unbind() {
    TheftRecoveryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loaderScreen = null;
  }
}
