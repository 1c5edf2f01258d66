/*
 * ButterKnife view binding for LegalOverviewActivity. The constructor fills toolbarTitle and
 * toolbar with required, type-checked lookups in the source view. unbind clears both fields and
 * the target, and a second call throws, so each binding can be unbound only once.
 */
package com.obvetix.readyto.legal;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ixtatia.ldsso.R;


public class LegalOverviewActivity_ViewBinding implements Unbinder {
  private LegalOverviewActivity target;

  public LegalOverviewActivity_ViewBinding(LegalOverviewActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_view, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    LegalOverviewActivity target = this.target;
    // The target is nulled after the first unbind, so a repeated call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
  }
}
