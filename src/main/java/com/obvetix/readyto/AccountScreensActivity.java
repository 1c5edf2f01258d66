/*
 * Hosts one account sub-screen chosen by the ScreenType extra. initContent maps the type to a
 * fragment, tag and title, shows the fragment on a fresh start and loads the profile picture into
 * the header. A ProfilePictureViewModel scoped to this activity carries new picture URIs to the
 * header image. showFragment either replaces the container's content, recording
 * currentFragmentTag, or stacks a fragment on top for popBackStack to remove.
 */
package com.obvetix.readyto;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.ui.fragments.ProfilePictureFragment;
import com.obvetix.readyto.ui.fragments.menu.AccountEditFragment;
import com.obvetix.readyto.ui.fragments.menu.LegalDocumentsFragment;
import com.obvetix.readyto.ui.fragments.menu.ServicesFragment;
import com.obvetix.readyto.ui.fragments.menu.SettingsFragment;
import com.obvetix.readyto.ui.fragments.menu.SupportFragment;

import unnamed.BaseFragment;
import unnamed.ImageCache;
import unnamed.ImageLoader;
import unnamed.LocaleHelper;
import unnamed.ProfilePictureViewModel;

public class AccountScreensActivity extends BaseActivity {

    @BindView(R.id.screen_title_tv)
    protected TextView screenTitle;
    @BindView(R.id.profile_pic_initials_tv)
    protected TextView userInitialsTV;
    @BindView(R.id.account_screens_profile_picture_img)
    protected ImageView accountScreensProfilePicture;

    private ProfilePictureViewModel viewModel;

    @Override
    public void attachBaseContext(Context context) {
        // The incoming context goes through LocaleHelper.applyAppLocale before the base class
        // attaches it, so resources this screen resolves come from the returned context.
        super.attachBaseContext(LocaleHelper.applyAppLocale(context));
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_account_screens;
    }

    @Override
    protected final void initContent(Bundle savedInstanceState) {
        userInitialsTV.setText(Utils.getCustomerName(this).toUpperCase());

        BaseFragment fragment = null;
        String tag = "";
        int titleRes = R.string.account_screens_title;

        // A missing extra leaves type null, which skips the title and fragment setup entirely.
        ScreenType type = (ScreenType) getIntent().getSerializableExtra("key_menu_screen_type");
        if (type != null) {
            switch (type) {
                case LEGAL_DOCUMENTS:
                    fragment = LegalDocumentsFragment.newInstance();
                    tag = LegalDocumentsFragment.TAG;
                    titleRes = R.string.legal_documents_title;
                    break;

                case SUPPORT:
                    fragment = SupportFragment.newInstance();
                    tag = SupportFragment.TAG;
                    titleRes = R.string.support_title;
                    break;

                case SERVICES:
                    // Only this case reads key_activate_all_services, which
                    // AccountActivity.startAccountScreenWithServices sets.
                    if (getIntent().getBooleanExtra("key_activate_all_services", false)) {
                        fragment = ServicesFragment.newInstanceActivatingAll();
                    } else {
                        fragment = ServicesFragment.newInstance();
                    }
                    tag = ServicesFragment.TAG;
                    titleRes = R.string.services_title;
                    break;

                case SETTINGS:
                    fragment = SettingsFragment.newInstance();
                    tag = SettingsFragment.TAG;
                    titleRes = R.string.settings_title;
                    break;

                case ACCOUNT_EDIT:
                    fragment = AccountEditFragment.newInstance();
                    tag = AccountEditFragment.TAG;
                    titleRes = R.string.account_edit_title_2;
                    break;

                case PROFILE_PICTURE:
                    fragment = ProfilePictureFragment.newInstance();
                    tag = ProfilePictureFragment.TAG;
                    titleRes = R.string.account_edit_title;
                    break;
            }

            screenTitle.setText(titleRes);
            setTitle(titleRes);

            // After recreation the fragment manager restores the fragment already committed, so
            // adding it again would stack a duplicate.
            if (savedInstanceState == null && fragment != null) {
                showFragment(fragment, tag, false);
            }
        }

        // On a fresh start, showFragment has just set currentFragmentTag to the chosen fragment's
        // tag.
        ImageCache.loadProfilePicture(AccountScreensActivity.this, accountScreensProfilePicture, currentFragmentTag);

        // A null factory makes the provider use its default. The instance is scoped to this
        // activity, so a fragment that requests ProfilePictureViewModel from the same activity
        // shares it and its profilePictureUri.
        viewModel = ViewModelProviders.of(this, null).get(ProfilePictureViewModel.class);
        // The observer is bound to this activity's lifecycle, so new URIs reach loadProfilePicture
        // only while the activity is started.
        viewModel.profilePictureUri.observe(this, AccountScreensActivity.this::loadProfilePicture);

        // Code 5 is not RESULT_OK (-1), so AccountActivity.onActivityResult skips its picture
        // refresh unless a later setResult replaces this code.
        setResult(5);
    }

    private void loadProfilePicture(Uri imageUri) {
        accountScreensProfilePicture.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().loadUri(AccountScreensActivity.this, accountScreensProfilePicture, imageUri);
    }

    @Override
    public final void showFragment(Fragment fragment, String tag, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // A stacked fragment is added over the current one with a back-stack entry named by its
        // tag and leaves currentFragmentTag unchanged; a replacement discards the container's
        // content and becomes the new currentFragmentTag.
        if (addToBackStack) {
            transaction.add(R.id.container_fl, fragment, tag);
            transaction.addToBackStack(tag);
        } else {
            transaction.replace(R.id.container_fl, fragment, tag);
            this.currentFragmentTag = tag;
        }
        // commit only schedules the transaction; the fragment is attached later on the main
        // thread.
        transaction.commit();
    }

    @Override
    public final void popBackStack() {
        // Reverses the latest add made with addToBackStack; like commit, it is asynchronous.
        getSupportFragmentManager().popBackStack();
    }

    public enum ScreenType {
        LEGAL_DOCUMENTS, SUPPORT, SERVICES, SETTINGS, ACCOUNT_EDIT, PROFILE_PICTURE
    }
}
