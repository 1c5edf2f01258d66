/*
 * Shows one damage record from the fragment arguments: its side, damage type, length, note and a
 * formatted date. newInstance stores the Damage under "DAMAGE_PARCELABLE_KEY", and initialize
 * reads it back. initialize also hides the length, comment and date rows when they have nothing to
 * show. The title is built from the same Damage and cut to ten characters.
 */
package com.obvetix.readyto.ui.fragments.share.rental.damage;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.obvetix.readyto.R;
import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.Damage;
import com.obvetix.uikit.controls.widgets.CustomTextView;

import java.text.ParseException;
import java.util.Date;

import unnamed.DamageBaseFragment;

public class DamageDetailsFragment extends DamageBaseFragment {

    public static final String logTag = "DamageDetailsFragment";

    /**
     * Set in initialize and read by getDefaultTitle, which falls back to the base title while this
     * is null.
     */
    private Damage damage;

    @BindView(R.id.damage_details_position_tv) protected CustomTextView damageDetailsPositionTV;
    @BindView(R.id.damage_details_damage_type_tv) protected CustomTextView damageDetailsDamageTypeTV;
    @BindView(R.id.damage_details_length_container) protected View damageDetailsLengthContainer;
    @BindView(R.id.damage_details_length_tv) protected CustomTextView damageDetailsLengthTV;
    @BindView(R.id.damage_details_comment_container) protected View damageDetailsCommentContainer;
    @BindView(R.id.damage_details_comment_tv) protected CustomTextView damageDetailsCommentTV;
    @BindView(R.id.damage_details_date_container) protected View damageDetailsDateContainer;
    @BindView(R.id.damage_details_date_tv) protected CustomTextView damageDetailsDateTV;

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_damage_details;
    }

    @Override
    public final void initialize(Context context, Bundle savedState) {
        // Without arguments the views keep their layout defaults and damage stays null.
        if (getArguments() == null) {
            return;
        }
        damage = (Damage) getArguments().getSerializable("DAMAGE_PARCELABLE_KEY");

        damageDetailsPositionTV.setText(Damage.getSideLabel(getContext(), damage.side));
        damageDetailsDamageTypeTV.setText(Damage.getDamageTypeLabel(getContext(), damage.damageType));

        // signum compares by sign only, so both 0 and 0.00 hide the row; equals would treat those
        // two values as different.
        if (damage.amount.signum() == 0) {
            damageDetailsLengthContainer.setVisibility(View.GONE);
        } else {
            damageDetailsLengthTV.setText(getString(R.string.damage_details_length_2, damage.amount));
        }

        // note must be non-null at this point; an empty note hides the comment row.
        if (damage.note.isEmpty()) {
            damageDetailsCommentContainer.setVisibility(View.GONE);
        } else {
            damageDetailsCommentTV.setText(damage.note);
        }

        // The date row is shown only for damages that are not marked resolved.
        if (damage.resolved) {
            damageDetailsDateContainer.setVisibility(View.GONE);
        } else {
            // getCreatedDate returns null when parsing fails, and setText with null leaves the
            // view empty.
            damageDetailsDateTV.setText(getCreatedDate());
        }
    }

    @Override
    public final String getDefaultTitle() {
        if (getContext() != null && damage != null) {
            String title = getString(R.string.damage_details_title, damage.imageUrl);
            // A title longer than ten characters is cut to its first ten plus "...", so a
            // 14-character title becomes 13 characters in all.
            return title.length() > 10 ? String.format("%s...", title.substring(0, 10)) : title;
        } else {
            return super.getDefaultTitle();
        }
    }

    public static DamageDetailsFragment newInstance(Damage damage) {
        DamageDetailsFragment fragment = new DamageDetailsFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("DAMAGE_PARCELABLE_KEY", damage);
        fragment.setArguments(arguments);
        return fragment;
    }

    private String getCreatedDate() {
        try {
            // The pattern gives the day, the full month name and a four-digit year, then the time
            // on a 24-hour clock.
            Date date = Utils.parseIsoDate(damage.repairNote);
            return Utils.formatDateWithPattern(date, "d. MMMM yyyy - HH:mm");
        } catch (ParseException exception) {
            // A parse failure is logged and turned into null rather than stopping initialize.
            Log.e(logTag, "getCreatedDate: ", exception);
            return null;
        }
    }
}
