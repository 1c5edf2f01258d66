/*
 * Binds the toolbar, toolbar title and progress view of BaseActivity. All three are optional, so a
 * layout without them leaves the fields null, and BaseActivity's null checks handle that. unbind
 * nulls the fields once and rejects a second call.
 */
package com.obvetix.readyto;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ixtatia.ldsso.R;


public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // An optional lookup returns null when the id is absent but still checks the view type.
    target.toolbarTitle = Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar_view, "field 'toolbar'", Toolbar.class);
    // Plain findViewById returns null when the id is absent and applies no type check beyond View.
    target.progressView = source.findViewById(R.id.progress_view);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.progressView = null;
  }
}
