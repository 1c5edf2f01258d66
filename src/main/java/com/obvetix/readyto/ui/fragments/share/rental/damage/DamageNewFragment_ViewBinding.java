/*
 * Connects a DamageNewFragment to its inflated layout. The constructor looks up each required view
 * by resource ID and stores the seek bar, its container, the length label, the comment field and a
 * list of six damage-type views on the fragment. It also attaches debounced click listeners that
 * forward to the fragment's handler methods. The nine clicked views are kept in this object's own
 * fields so that unbind can later detach their listeners. unbind may run only once, and it clears
 * the fragment's view fields together with those listeners.
 */
package com.obvetix.readyto.ui.fragments.share.rental.damage;

import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;

import com.obvetix.readyto.R;
import com.obvetix.uikit.controls.widgets.CustomEditText;
import com.obvetix.uikit.controls.widgets.CustomTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DamageNewFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views and the click callbacks. unbind sets it to null, which
   * is how a second unbind call is detected.
   */
  private DamageNewFragment target;

  /**
   * Held only so unbind can remove the click listener. The same view is also placed into the
   * fragment's radioButtonList.
   */
  private View viewDamageTypeFirst;

  private View viewDamageTypeSecond;

  private View viewDamageTypeThird;

  private View viewDamageTypeFourth;

  private View viewDamageTypeFifth;

  private View viewDamageTypeSixth;

  private View viewCallInsurance;

  private View viewAddNewDamage;

  private View viewCommentLabel;

  /**
   * Each lookup uses ButterKnife's required-view helper, which throws with the quoted description
   * when the ID is absent from source. A layout missing any of these IDs therefore fails while the
   * binding is created rather than at click time. The quoted string serves only that error
   * message.
   */
  public DamageNewFragment_ViewBinding(final DamageNewFragment target, View source) {
    this.target = target;

    View view;
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.seekBarContainer = Utils.findRequiredView(source, R.id.layoutSeekBarContainer, "field 'seekBarContainer'");
    target.damageLengthTV = Utils.findRequiredViewAsType(source, R.id.damageLengthTextView, "field 'damageLengthTV'", CustomTextView.class);
    target.commentET = Utils.findRequiredViewAsType(source, R.id.commentET, "field 'commentET'", CustomEditText.class);
    // All six damage-type views call the same onSelectedDamageType and pass the clicked view, so
    // the fragment can tell them apart.
    view = Utils.findRequiredView(source, R.id.damageTypeFirst, "method 'onSelectedDamageType'");
    viewDamageTypeFirst = view;
    // DebouncingOnClickListener ignores further clicks that arrive shortly after one has been
    // handled, so a rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onSelectedDamageType(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.damageTypeSecond, "method 'onSelectedDamageType'");
    viewDamageTypeSecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onSelectedDamageType(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.damageTypeThird, "method 'onSelectedDamageType'");
    viewDamageTypeThird = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onSelectedDamageType(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.damageTypeFourth, "method 'onSelectedDamageType'");
    viewDamageTypeFourth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onSelectedDamageType(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.damageTypeFifth, "method 'onSelectedDamageType'");
    viewDamageTypeFifth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onSelectedDamageType(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.damageTypeSixth, "method 'onSelectedDamageType'");
    viewDamageTypeSixth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onSelectedDamageType(clickedView);
      }
    });
    // The insurance, add-damage and comment-label views each map to their own handler, which also
    // receives the clicked view.
    view = Utils.findRequiredView(source, R.id.callInsuranceLayout, "method 'callInsurance'");
    viewCallInsurance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.callInsurance(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.addNewDamageBottomButton, "method 'addNewDamage'");
    viewAddNewDamage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.addNewDamage(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.commentLabelLayout, "method 'commentLabelClicked'");
    viewCommentLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.commentLabelClicked(clickedView);
      }
    });
    // The six damage-type views are looked up a second time, now cast to CustomTextView, and
    // collected in the order First to Sixth. listFilteringNull drops null entries, but required
    // lookups throw instead of returning null, so the list holds all six. Fragment code that
    // indexes radioButtonList depends on this order.
    target.radioButtonList = Utils.listFilteringNull(new CustomTextView[]{
        Utils.findRequiredViewAsType(source, R.id.damageTypeFirst, "field 'radioButtonList'", CustomTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.damageTypeSecond, "field 'radioButtonList'", CustomTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.damageTypeThird, "field 'radioButtonList'", CustomTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.damageTypeFourth, "field 'radioButtonList'", CustomTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.damageTypeFifth, "field 'radioButtonList'", CustomTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.damageTypeSixth, "field 'radioButtonList'", CustomTextView.class)});
  }

  @Override
  public void unbind() {
    DamageNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBar = null;
    target.seekBarContainer = null;
    target.damageLengthTV = null;
    target.commentET = null;
    target.radioButtonList = null;

    // Removing each listener drops the view's reference to the anonymous class, which captured the
    // fragment.
    viewDamageTypeFirst.setOnClickListener(null);
    viewDamageTypeFirst = null;
    viewDamageTypeSecond.setOnClickListener(null);
    viewDamageTypeSecond = null;
    viewDamageTypeThird.setOnClickListener(null);
    viewDamageTypeThird = null;
    viewDamageTypeFourth.setOnClickListener(null);
    viewDamageTypeFourth = null;
    viewDamageTypeFifth.setOnClickListener(null);
    viewDamageTypeFifth = null;
    viewDamageTypeSixth.setOnClickListener(null);
    viewDamageTypeSixth = null;
    viewCallInsurance.setOnClickListener(null);
    viewCallInsurance = null;
    viewAddNewDamage.setOnClickListener(null);
    viewAddNewDamage = null;
    viewCommentLabel.setOnClickListener(null);
    viewCommentLabel = null;
  }
}
