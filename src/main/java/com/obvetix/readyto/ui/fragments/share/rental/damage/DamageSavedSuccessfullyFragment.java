/*
 * Confirmation screen shown after a damage is saved. initialize sets the title and logs the screen
 * to analytics. The back button returns through the activity's normal back handling.
 */
package com.obvetix.readyto.ui.fragments.share.rental.damage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.obvetix.readyto.R;

import unnamed.AnalyticsTracker;
import unnamed.BaseFragment;

public class DamageSavedSuccessfullyFragment extends BaseFragment {

    public static final String TAG = DamageSavedSuccessfullyFragment.class.getSimpleName();

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_damage_saved_successfully;
    }

    @Override
    public final void initialize(Context context, Bundle savedInstanceState) {
        setTitle2(getString(R.string.damage_new_title));
        AnalyticsTracker.logScreen(getContext(), "share.user.damage.added");
    }

    @OnClick(R.id.buttonBack)
    protected void backToOverview(View view) {
        // Does nothing while the fragment is detached and has no activity.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    public static DamageSavedSuccessfullyFragment newInstance() {
        // An empty argument bundle is attached, so getArguments() returns non-null.
        DamageSavedSuccessfullyFragment fragment = new DamageSavedSuccessfullyFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }
}
