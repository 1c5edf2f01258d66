/*
 * Collects a new damage report for one side of the vehicle. The side and reporting phase come from
 * the arguments, the type from six radio-style text views, the length from a seek bar, and a
 * required comment from a text field. initialize builds a Damage with defaults of scratch, length
 * 1 and resolved, and the listeners change it as the user interacts. On submit, the damage is
 * added to the session list and to its side's list, the per-side LiveData is set again, and the
 * DamageAddedListener, if present, is notified.
 */
package com.obvetix.readyto.ui.fragments.share.rental.damage;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.obvetix.readyto.R;
import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.Damage;
import com.obvetix.uikit.controls.widgets.CustomEditText;
import com.obvetix.uikit.controls.widgets.CustomTextView;

import java.util.List;

import unnamed.UserPreferences;
import unnamed.BaseFragment;
import unnamed.LanguageUtils;
import unnamed.SessionManager;

public class DamageNewFragment extends BaseFragment {

    public static final String logTag = "DamageNewFragment";

    @BindView(R.id.layoutSeekBarContainer) protected View seekBarContainer;
    @BindView(R.id.commentET) protected CustomEditText commentET;

    @BindView(R.id.damageLengthTextView) protected CustomTextView damageLengthTV;
    @BindView(R.id.seekBar) protected SeekBar seekBar;
    /**
     * The six type options in display order; updateRadioButtons marks exactly one of them by id.
     */
    @BindViews({R.id.damageTypeFirst, R.id.damageTypeSecond, R.id.damageTypeThird, R.id.damageTypeFourth, R.id.damageTypeFifth, R.id.damageTypeSixth}) List<CustomTextView> radioButtonList;

    /**
     * Built in initialize and changed by the seek bar and the type clicks until addNewDamage
     * stores it in the session.
     */
    private Damage newDamage;

    /**
     * Set only when the host context implements DamageAddedListener.
     */
    private DamageAddedListener listener;

    public interface DamageAddedListener {
        void onDamageAdded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof DamageAddedListener) {
            listener = (DamageAddedListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_damage_new;
    }

    @Override
    public final void initialize(Context context, Bundle savedState) {
        setTitle2(getString(R.string.damage_new_title));

        newDamage = new Damage();
        newDamage.resolved = true;
        // Requires the arguments written by newInstance; the side chosen here later selects the
        // per-side list in addNewDamage.
        newDamage.side = (Damage.DamageSide) getArguments().get("DAMAGE_LOCATION_KEY");
        newDamage.phase = (Damage.DamagePhase) getArguments().get("REPORTING_PHASE");
        // Reads the preference stored under that key, or null if none is saved.
        String lastCapturedImage = UserPreferences.getInstance(context).getString("user_preferences.id", null);
        newDamage.imageUrl = lastCapturedImage;
        newDamage.text = SessionManager.getInstance(context).getCustomerReference();
        newDamage.damageType = Damage.DamageType.DAMAGE_SCRATCH;
        // The length starts at 1, which matches the label text set just below the listener.
        newDamage.amount = java.math.BigDecimal.ONE;

        commentET.setHint(LanguageUtils.translateResource(context, R.string.comment_hint));

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress 0 is ignored, so dragging to zero keeps the last positive length in
                // both the label and amount.
                if (i > 0) {
                    damageLengthTV.setText(getString(R.string.damage_length, i));
                    // getProgress equals i here, so amount holds the same number the label shows.
                    newDamage.amount = java.math.BigDecimal.valueOf(seekBar.getProgress());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Shows the default length of 1 before the first seek bar change.
        damageLengthTV.setText(getString(R.string.damage_length, newDamage.amount));

        // Marks the first option to match the DAMAGE_SCRATCH default set above.
        updateRadioButtons(R.id.damageTypeFirst);
    }

    @Override
    public final String getDefaultTitle() {
        return getString(R.string.damage_new_text_3);
    }

    @OnClick({R.id.damageTypeFirst, R.id.damageTypeSecond, R.id.damageTypeThird, R.id.damageTypeFourth, R.id.damageTypeFifth, R.id.damageTypeSixth})
    protected void onSelectedDamageType(View clickedView) {
        // The first three types show the length seek bar and the last three hide it; amount keeps
        // its last value in both cases.
        switch (clickedView.getId()) {
            case R.id.damageTypeFirst:
                newDamage.damageType = Damage.DamageType.DAMAGE_SCRATCH;
                seekBarContainer.setVisibility(View.VISIBLE);
                break;
            case R.id.damageTypeSecond:
                newDamage.damageType = Damage.DamageType.DAMAGE_DENT;
                seekBarContainer.setVisibility(View.VISIBLE);
                break;
            case R.id.damageTypeThird:
                newDamage.damageType = Damage.DamageType.DAMAGE_CRACK;
                seekBarContainer.setVisibility(View.VISIBLE);
                break;
            case R.id.damageTypeFourth:
                newDamage.damageType = Damage.DamageType.DAMAGE_BROKEN;
                seekBarContainer.setVisibility(View.GONE);
                break;
            case R.id.damageTypeFifth:
                newDamage.damageType = Damage.DamageType.DAMAGE_MISSING;
                seekBarContainer.setVisibility(View.GONE);
                break;
            case R.id.damageTypeSixth:
                newDamage.damageType = Damage.DamageType.DAMAGE_NOT_WORKING;
                seekBarContainer.setVisibility(View.GONE);
                break;
        }
        updateRadioButtons(clickedView.getId());
    }

    /**
     * Gives the view with a matching id the checked icon and every other view the unchecked icon,
     * placed in the right-hand drawable slot.
     */
    private void updateRadioButtons(int id) {
        for (CustomTextView radioButton : radioButtonList) {
            if (radioButton.getId() == id) {
                radioButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_radio_checked, 0);
            } else {
                radioButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_radio_unchecked, 0);
            }
        }
    }

    @OnClick(R.id.callInsuranceLayout)
    protected void callInsurance(View view) {
        // Dials the number held in a translated string resource.
        Utils.dialNumber(view.getContext(), LanguageUtils.translateResource(view.getContext(), R.string.damage_new_text_2));
    }

    @OnClick(R.id.addNewDamageBottomButton)
    protected void addNewDamage(View view) {
        String comment = commentET.getText().toString();

        // A comment is required; without one, a snackbar asks for it and nothing is stored.
        if (TextUtils.isEmpty(comment)) {
            Utils.showSnackbar(view, LanguageUtils.translateResource(view.getContext(), R.string.damage_new_text));
            return;
        }
        newDamage.imagePath = "1";
        newDamage.note = comment;

        // Keep the damage in the session list and in the per-side map, then store the map again
        SessionManager sessionManager = SessionManager.getInstance(view.getContext());
        sessionManager.damagesLiveData.getValue().add(newDamage);
        // The map must already hold a list for this side; otherwise get returns null and add
        // throws.
        sessionManager.damagesByTypeLiveData.getValue().get(newDamage.side).add(newDamage);
        // Setting the same map again is what notifies observers, because changing the list alone
        // does not trigger LiveData.
        sessionManager.damagesByTypeLiveData.setValue(sessionManager.damagesByTypeLiveData.getValue());
        // The listener may be null when the host does not implement it; the damage is stored
        // either way.
        if (listener != null) {
            listener.onDamageAdded();
        }
    }

    @OnClick(R.id.commentLabelLayout)
    protected void commentLabelClicked(View view) {
        // Tapping the comment label hides the soft keyboard.
        Utils.hideKeyboard(view);
    }

    /**
     * Both values go into the arguments so they survive recreation, and initialize reads them back
     * by the same keys.
     */
    public static DamageNewFragment newInstance(Damage.DamageSide side, Damage.DamagePhase phase) {
        DamageNewFragment fragment = new DamageNewFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("DAMAGE_LOCATION_KEY", side);
        arguments.putSerializable("REPORTING_PHASE", phase);
        fragment.setArguments(arguments);
        return fragment;
    }
}
