/*
 * Wires the verify-email fragment's continue and resend views to its handler methods when built
 * from the inflated root view, and undoes that wiring in unbind. Both listeners are debouncing
 * listeners, which ignore taps that follow too closely on one another. The continue handler
 * receives the clicked view; the resend handler takes no argument. unbind may be called only once.
 */
package com.obvetix.readyto.ui.fragments.intro.registration;

import android.view.View;

import butterknife.Unbinder;

import com.obvetix.readyto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterStep3VerifyEmailFragment_ViewBinding implements Unbinder {
  private RegisterStep3VerifyEmailFragment target;

  private View viewButtonContinue;

  private View viewResendVerificationEmail;

  public RegisterStep3VerifyEmailFragment_ViewBinding(final RegisterStep3VerifyEmailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // binding in that error.
    view = Utils.findRequiredView(source, R.id.buttonContinue, "method 'buttonContinue'");
    viewButtonContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.buttonContinue(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.resendVerification, "method 'resendVerificationEmail'");
    viewResendVerificationEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.resendVerificationEmail();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewButtonContinue.setOnClickListener(null);
    viewButtonContinue = null;
    viewResendVerificationEmail.setOnClickListener(null);
    viewResendVerificationEmail = null;
  }
}
