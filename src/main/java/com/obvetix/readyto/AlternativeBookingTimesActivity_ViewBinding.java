/*
 * Connects the six text fields and two button handlers of AlternativeBookingTimesActivity to its
 * layout. It keeps the button views so that unbind can detach their listeners. Construction looks
 * up each view and throws if any is missing. unbind nulls the fields and listeners once and
 * rejects a second call.
 */
package com.obvetix.readyto;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AlternativeBookingTimesActivity_ViewBinding implements Unbinder {
  private AlternativeBookingTimesActivity target;

  /**
   * Held only so that unbind can remove this button's listener.
   */
  private View acceptButton;

  private View declineButton;

  public AlternativeBookingTimesActivity_ViewBinding(final AlternativeBookingTimesActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, quoting the
    // description in the message.
    target.currentStartTV = Utils.findRequiredViewAsType(source, R.id.currentStartTV, "field 'currentStartTV'", TextView.class);
    target.currentEndTV = Utils.findRequiredViewAsType(source, R.id.currentEndTV, "field 'currentEndTV'", TextView.class);
    target.alternativeDateStartTV = Utils.findRequiredViewAsType(source, R.id.alternativeDateStartTV, "field 'alternativeDateStartTV'", TextView.class);
    target.alternativeTimeStartTV = Utils.findRequiredViewAsType(source, R.id.alternativeTimeStartTV, "field 'alternativeTimeStartTV'", TextView.class);
    target.alternativeDateEndTV = Utils.findRequiredViewAsType(source, R.id.alternativeDateEndTV, "field 'alternativeDateEndTV'", TextView.class);
    target.alternativeTimeEndTV = Utils.findRequiredViewAsType(source, R.id.alternativeTimeEndTV, "field 'alternativeTimeEndTV'", TextView.class);
    View view;
    // The description names the handler method and is used in the error if the button is missing.
    view = Utils.findRequiredView(source, R.id.alternative_time_slot_accept_button, "method 'onAcceptTimeSlotCLicked'");
    acceptButton = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap does
    // not run the accept handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is declared final so that the anonymous listener can call it.
        target.onAcceptTimeSlotCLicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.declineButton, "method 'onDeclineTimeSlotCLicked'");
    declineButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeclineTimeSlotCLicked();
      }
    });
  }

  @Override
  public void unbind() {
    AlternativeBookingTimesActivity target = this.target;
    // Guard so that a second unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentStartTV = null;
    target.currentEndTV = null;
    target.alternativeDateStartTV = null;
    target.alternativeTimeStartTV = null;
    target.alternativeDateEndTV = null;
    target.alternativeTimeEndTV = null;

    // Removing the listeners drops the anonymous objects that hold a reference to target.
    acceptButton.setOnClickListener(null);
    acceptButton = null;
    declineButton.setOnClickListener(null);
    declineButton = null;
  }
}
