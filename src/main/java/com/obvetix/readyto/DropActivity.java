/*
 * Hosts the drop screens. On start it clears drops left selected in the session, shows the drop
 * list, shows onboarding once and logs an analytics event. Integer events from fragments set or
 * clear the up indicator icon. When a reservation fragment is present, back presses go through it
 * so it can save before the activity leaves.
 */
package com.obvetix.readyto;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obvetix.readyto.ui.fragments.drop.CreateDropReservationFragment;
import com.obvetix.readyto.ui.fragments.drop.DropListFragment;

import unnamed.AnalyticsTracker;
import unnamed.IntegerEventFragment;
import unnamed.SessionManager;
import unnamed.UserPreferences;

public class DropActivity extends BaseOnTopActivity implements IntegerEventFragment.IntegerListener {

    @Override
    protected final void initContent(Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        setTitle(R.string.drop_title);
        SessionManager sessionManager = SessionManager.getInstance(this);
        // The selection lives in the shared session, so without this, drops from an earlier visit
        // would stay selected.
        if (sessionManager.selectedDrops.getValue() != null) {
            sessionManager.selectedDrops.getValue().clear();
        }
        showFragment(DropListFragment.newInstance(), DropListFragment.TAG, false);
        // The flag defaults to true, so onboarding appears on the first visit and the flag is then
        // stored as false.
        if (UserPreferences.getInstance(this).getBoolean("user_preferences.drop_onboarding", true)) {
            ReadyToApp.getFrameworkInstance().showOnboarding(this, getSupportFragmentManager());
            UserPreferences.getInstance(this).putBoolean("user_preferences.drop_onboarding", false);
        }
        AnalyticsTracker.logEvent(this, "dashboard.drop.opened");
    }

    @Override
    public final void onValueChanged(Integer data) {
        if (getSupportActionBar() != null) {
            if (data != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(data.intValue());
                return;
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator((Drawable) null);
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(CreateDropReservationFragment.TAG);
        if (fragment != null) {
            // The reservation fragment decides when the back press may finish.
            ((CreateDropReservationFragment) fragment).saveAndExit(() -> finishBackPress());
            return;
        }
        super.onBackPressed();
    }

    /**
     * Calls super directly; calling onBackPressed would find the reservation fragment again and
     * ask it to save once more.
     */
    private void finishBackPress() {
        onValueChanged((Integer) null);
        super.onBackPressed();
    }

    public DropActivity() {
        super();
    }
}
