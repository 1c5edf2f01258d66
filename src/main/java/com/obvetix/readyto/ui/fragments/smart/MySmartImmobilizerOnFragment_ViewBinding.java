/*
 * Finds the title view, the text view and the discard view of the immobilizer-on layout. The first
 * two are stored in the fragment, and discard clicks are routed to onDiscard. unbind reverses all
 * three, so the fragment keeps no reference to the old view tree.
 */
package com.obvetix.readyto.ui.fragments.smart;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MySmartImmobilizerOnFragment_ViewBinding implements Unbinder {
  private MySmartImmobilizerOnFragment target;

  private View discardView;

  public MySmartImmobilizerOnFragment_ViewBinding(final MySmartImmobilizerOnFragment target,
      View source) {
    this.target = target;

    View view;
    // Looks up and casts to TextView, and throws if the id is missing or the view has another
    // type.
    target.immobilizerOnTitle = Utils.findRequiredViewAsType(source, R.id.immobilizerOnTitle, "field 'immobilizerOnTitle'", TextView.class);
    target.immobilizerOnText = Utils.findRequiredViewAsType(source, R.id.immobilizerOnText, "field 'immobilizerOnText'", TextView.class);
    // The discard view is only a click source, so it is kept in this binding and not in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.discard, "method 'onDiscard'");
    discardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDiscard(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local so the fragment's fields can still be cleared after the binding's own
    // reference is nulled.
    MySmartImmobilizerOnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields are nulled, so code that reads them after unbind gets null instead of a stale
    // view.
    target.immobilizerOnTitle = null;
    target.immobilizerOnText = null;

    discardView.setOnClickListener(null);
    discardView = null;
  }
}
