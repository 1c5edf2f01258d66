/*
 * Hosts one menu sub-screen chosen by the launching Intent. initContent reads a ScreenType and a
 * ServicesConfigSubItem from the extras, builds the matching fragment, sets the toolbar title from
 * the item's translated title and installs the fragment in the root frame through showFragment.
 * BaseActivity.onCreate calls initContent only after views are bound, so both header fields are
 * ready here. On back, the activity returns RESULT_OK with the launching Intent as result data.
 * showFragment either stacks a fragment on the back stack or swaps the root fragment and records
 * its tag in the inherited currentFragmentTag.
 */
package com.obvetix.readyto;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.ui.fragments.menu.subscreens.SubScreenFuelHistoryFragment;
import com.obvetix.readyto.ui.fragments.menu.subscreens.SubScreenImmobilizerExplanationFragment;
import com.obvetix.readyto.ui.fragments.menu.subscreens.SubScreenParkHistoryFragment;
import com.obvetix.readyto.ui.fragments.menu.subscreens.SubScreenShareEmailsFragment;
import com.obvetix.rest.api.model.services.ServicesConfigSubItem;

import unnamed.BaseFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import unnamed.ImageCache;
import unnamed.LanguageUtils;

public class AccountServicesSubScreensActivity extends BaseActivity {

    @BindView(R.id.user_initials_tv)
    protected TextView userInitialsTV;

    @BindView(R.id.account_screens_profile_picture)
    protected ImageView accountScreensProfilePicture;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_account_services_subscreens;
    }

    @Override
    protected final void initContent(Bundle savedInstanceState) {
        // The initials view shows the full value returned by Utils.getCustomerName, unchanged.
        userInitialsTV.setText(Utils.getCustomerName(this));
        AccountServicesSubScreensActivity.ScreenType screenType =
            (AccountServicesSubScreensActivity.ScreenType) getIntent().getSerializableExtra("key_menu_screen_type");
        ServicesConfigSubItem servicesConfigSubItem =
            getIntent().getParcelableExtra("key_menu_sub_item");
        // Without a screen type extra, no fragment is added and no title is set; only the profile
        // picture is loaded.
        if (screenType != null) {
            BaseFragment fragment = null;
            String tag = null;
            // An enum value with no case here leaves fragment null, so nothing is shown, although
            // the title is still set below.
            switch (screenType) {
                case EMAILS:
                    fragment = SubScreenShareEmailsFragment.newInstance(servicesConfigSubItem);
                    tag = SubScreenShareEmailsFragment.TAG;
                    break;
                case SHARE_IMMOBILIZER_EXPLANATION:
                    fragment = SubScreenImmobilizerExplanationFragment.newInstance(servicesConfigSubItem);
                    tag = SubScreenImmobilizerExplanationFragment.TAG;
                    break;
                case PARK_HISTORY:
                    fragment = SubScreenParkHistoryFragment.newInstance(servicesConfigSubItem);
                    tag = SubScreenParkHistoryFragment.TAG;
                    break;
                case FUEL_HISTORY:
                    fragment = SubScreenFuelHistoryFragment.newInstance(servicesConfigSubItem);
                    tag = SubScreenFuelHistoryFragment.TAG;
                    break;
            }

            // servicesConfigSubItem is dereferenced whenever a screen type is present, so a caller
            // that sends the type must also send the sub-item extra.
            setTitle(LanguageUtils.translate(this, servicesConfigSubItem.title));
            // After a configuration change the fragment manager restores the existing fragment, so
            // adding it only on a fresh start keeps a single copy.
            if (savedInstanceState == null) {
                if (fragment != null) {
                    showFragment(fragment, tag, false);
                }
            }
        }
        // currentFragmentTag holds the tag just set by showFragment, or stays null when no
        // fragment was shown in this call.
        ImageCache.loadProfilePicture(this, accountScreensProfilePicture, currentFragmentTag);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, getIntent());
        super.onBackPressed();
    }

    public enum ScreenType {
        EMAILS,
        SHARE_IMMOBILIZER_EXPLANATION,
        PARK_HISTORY,
        FUEL_HISTORY
    }

    @Override
    public final void showFragment(Fragment fragment, String tag, boolean replaceFragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // When true, the fragment is added on top and a back-stack entry is named by the tag. When
        // false, the root fragment is replaced without a back-stack entry and the tag is recorded
        // as the current root.
        if (replaceFragment) {
            ft.add(R.id.root_frame, fragment, tag);
            ft.addToBackStack(tag);
        } else {
            ft.replace(R.id.root_frame, fragment, tag);
            currentFragmentTag = tag;
        }
        // commit is asynchronous, so the fragment appears only after the transaction runs.
        ft.commit();
    }

    @Override
    public final void popBackStack() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.popBackStack();
    }
}
