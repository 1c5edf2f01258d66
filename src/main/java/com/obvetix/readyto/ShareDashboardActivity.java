/*
 * Hosts the share dashboard: a root dashboard fragment sits in the content frame, and its tiles
 * open payment, home zone, damage, booking and user-group screens. Picking a tile pushes a
 * fragment onto the back stack, and events from the activity's registration view model pop it
 * again. A "SHOW_SCREEN" extra in the launching intent opens one tile right after the dashboard
 * appears. The base context gets a locale built from the signed-in customer's country. Every key
 * event is passed to the registration fragment that showFragment last recorded.
 */
package com.obvetix.readyto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obvetix.readyto.legal.LegalOverviewActivity;
import com.obvetix.readyto.models.Customer;
import com.obvetix.readyto.ui.dialogs.MessageDialog;
import com.obvetix.readyto.ui.fragments.share.invite.InviteGroupUsersFragment;
import com.obvetix.readyto.ui.fragments.share.invite.InviteGroupsFragment;
import com.obvetix.uikit.controls.widgets.CustomTextView;
import com.ibm.cio.be.daimler.readyTo.general.utils.ContextWrapper;

import java.util.HashMap;
import java.util.Locale;

import unnamed.UserPreferences;
import unnamed.BaseInviteFragment;
import unnamed.BaseShareRegistrationFragment;
import unnamed.DamageFragment;
import unnamed.DashboardTiles;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.GroupsFragment;
import unnamed.ShareRegistrationHomezoneFragment;
import unnamed.GroupOptionsHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import unnamed.LanguageUtils;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.LocaleHelper;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.PropertyReference1Impl;
import unnamed.R;
import kotlin.jvm.internal.Reflection;
import unnamed.RegistrationProcessViewModel;
import unnamed.SessionManager;
import unnamed.ShareDashboardFragment;
import unnamed.ShareRegistrationPaymentFragment;
import kotlin.Unit;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

public final class ShareDashboardActivity extends BaseActivity implements View.OnClickListener, ShareDashboardFragment.DashboardListener, BaseInviteFragment.InviteInterface, BaseShareRegistrationFragment.ShareRegistrationInterface {

    /**
     * Property reference for the lazily computed screenType value, which is backed by
     * screenTypeDelegate.
     */
    static final KProperty[] delegatedProperties = {
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ShareDashboardActivity.class), "screenType", "getScreenType()Lcom/obvetix/readyto/ShareDashboardActivity$ScreenType;"))
    };

    public static final ShareDashboardActivity.Companion companion = new ShareDashboardActivity.Companion((byte) 0);
    /**
     * Yields the ScreenType once, on the first getValue call, through ScreenTypeProvider. The
     * value is null when the intent carries no "SHOW_SCREEN" extra.
     */
    private final Lazy screenTypeDelegate;
    /**
     * Reassigned on every showFragment call. It is null whenever the shown fragment is not a
     * BaseShareRegistrationFragment, such as the dashboard itself, and then dispatchKeyEvent
     * forwards nothing.
     */
    private BaseShareRegistrationFragment currentFragment;
    /**
     * Maps a view id to the view found for it. findCachedView creates the map on first use.
     */
    private HashMap viewCache;

    public ShareDashboardActivity() {
        // Only the lazy wrapper is built here. The intent is read later, when initContent first
        // asks for the value, and by then getIntent is available.
        screenTypeDelegate = LazyKt.lazy((Function0) new ScreenTypeProvider());
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_share_dashboard;
    }

    @Override
    protected final void initContent(Bundle savedInstanceState) {
        ((CustomTextView) findCachedView(R.id.titleBarTitle)).setText(R.string.share_dashboard_text_9);
        ((ImageView) findCachedView(R.id.titleBarButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ShareDashboardActivity.this.onBackPressed();
            }
        });
        ((ImageView) findCachedView(R.id.titleBarButtonInfo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LegalOverviewActivity.start((Context) ShareDashboardActivity.this);
            }
        });
        // The model is scoped to this activity, so the same instance survives configuration
        // changes and is shared by anything that requests it for this activity.
        ViewModel viewModel = ViewModelProviders.of((FragmentActivity) this).get(RegistrationProcessViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026essViewModel::class.java)");
        RegistrationProcessViewModel registrationViewModel = (RegistrationProcessViewModel) viewModel;
        // onNextDamage, onIntro and onInvite map to DAMAGE, HOME_ZONE and BANK_DATA. In
        // onTileFinished each of the three pops one back-stack entry.
        registrationViewModel.onNextDamage.observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                ShareDashboardActivity.onTileFinished(ShareDashboardActivity.this, DashboardTiles.DAMAGE);
            }
        });
        registrationViewModel.onIntro.observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                ShareDashboardActivity.onTileFinished(ShareDashboardActivity.this, DashboardTiles.HOME_ZONE);
            }
        });
        registrationViewModel.onInvite.observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                ShareDashboardActivity.onTileFinished(ShareDashboardActivity.this, DashboardTiles.BANK_DATA);
            }
        });
        // Pops directly, with no tile mapping.
        registrationViewModel.onHomezone.observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                ShareDashboardActivity.this.getSupportFragmentManager().popBackStack();
            }
        });
        // Goes to the base class back handling rather than this class's onBackPressed, so
        // MainActivity is not started from this path.
        registrationViewModel.onRealBackStack.observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                ShareDashboardActivity.onCallBack(ShareDashboardActivity.this);
            }
        });
        // The dashboard gets no back-stack entry, so it is the root that the pop in onBackPressed
        // returns to.
        showFragment(new ShareDashboardFragment(), "share_dashboard_fragment", false);
        ScreenType screenType = (ScreenType) this.screenTypeDelegate.getValue();
        // Example: SHOW_SCREEN=USERS selects MY_USERS, which runs GroupOptionsHelper; BANK_DATA
        // instead pushes the payment fragment above the dashboard. Back from either returns to the
        // dashboard.
        if (screenType != null) {
            switch (screenType) {
                case BANK_DATA:
                    onTileSelected(DashboardTiles.BANK_DATA);
                    break;
                case USERS:
                    onTileSelected(DashboardTiles.MY_USERS);
                    break;
                case HOME_ZONE:
                    onTileSelected(DashboardTiles.HOME_ZONE);
                    break;
                case DAMAGES:
                    onTileSelected(DashboardTiles.DAMAGE);
                    break;
            }
        }
        // The flag is marked done only after the onboarding is shown, so it appears on the first
        // qualifying launch and is skipped after that.
        if (UserPreferences.getInstance(this).isShareOnboarding()) {
            ReadyToApp.getFrameworkInstance().showShareOnboarding(this, getSupportFragmentManager());
            UserPreferences.getInstance(this).markShareOnboardingDone();
        }
    }

    @Override
    public final void onClick(View v) {
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        Intrinsics.checkParameterIsNotNull(newBase, "newBase");
        Intrinsics.checkParameterIsNotNull(newBase, "newBase");
        SessionManager sessionManager = SessionManager.getInstance(newBase);
        Intrinsics.checkExpressionValueIsNotNull(sessionManager, "Data.instance(newBase)");
        Customer customer = sessionManager.getCustomer();
        Intrinsics.checkExpressionValueIsNotNull(customer, "Data.instance(newBase).customer");
        String country = customer.country;
        Locale locale = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
        // Example: device language "en" with customer country "DE" gives "en_DE". If that locale
        // is supported, the context stays as it is. Locale's constructor throws
        // NullPointerException on a null country.
        Locale appLocale = new Locale(locale.getLanguage(), country);
        // A supported device locale leaves the context unwrapped.
        if (!LocaleHelper.isSupportedLocale(appLocale.toString())) {
            // Second try: pair the country with its mapped language. The value is fetched again on
            // the next line, and the null check there repeats the guard.
            if (LocaleHelper.getLanguageForCountry(country) != null) {
                String languageForCountry = LocaleHelper.getLanguageForCountry(country);
                if (languageForCountry == null) {
                    Intrinsics.throwNpe();
                }
                appLocale = new Locale(languageForCountry, country);
                // Only a supported country-language locale is applied here. Otherwise control
                // falls through to the fixed fallback below.
                if (LocaleHelper.isSupportedLocale(appLocale.toString())) {
                    newBase = ContextWrapper.wrap(newBase, appLocale);
                    Intrinsics.checkExpressionValueIsNotNull(newBase, "ContextWrapper.wrap(newBase, appLocale)");
                    super.attachBaseContext(newBase);
                    return;
                }
            }
            // Reached when the country has no mapped language, or when the mapped pair is also
            // unsupported.
            appLocale = new Locale("de", "DE");
            newBase = ContextWrapper.wrap(newBase, appLocale);
            Intrinsics.checkExpressionValueIsNotNull(newBase, "ContextWrapper.wrap(newBase, appLocale)");
        }
        super.attachBaseContext(newBase);
    }

    @Override
    public final void showFragment(Fragment fragment, String tag, boolean addToBackStack) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        this.currentFragment = fragment instanceof BaseShareRegistrationFragment ? (BaseShareRegistrationFragment) fragment : null;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull(transaction, "supportFragmentManager.beginTransaction()");
        transaction.replace(R.id.frameLayoutContent, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        // The tag is recorded before commit. Commit is asynchronous, so the fragment itself is
        // attached later.
        setCurrentFragmentTag(tag);
        transaction.commit();
    }

    @Override
    public final void popBackStack() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public final void replaceFragment(Fragment fragment, String tag, boolean addToBackStack) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        showFragment(fragment, tag, addToBackStack);
    }

    @Override
    public final void onTileSelected(DashboardTiles tile) {
        Intrinsics.checkParameterIsNotNull(tile, "tile");
        switch (tile) {
            case BANK_DATA: {
                ShareRegistrationPaymentFragment.Companion companion = ShareRegistrationPaymentFragment.Companion;
                showFragment(ShareRegistrationPaymentFragment.Companion.newInstance(), "ShareRegistrationStepPaymentFragment", true);
                return;
            }
            case HOME_ZONE: {
                showFragment(ShareRegistrationHomezoneFragment.Companion.newInstance(), "ShareRegistrationHomezoneFragment", true);
                return;
            }
            case DAMAGE: {
                DamageFragment.Companion companion = DamageFragment.companion;
                showFragment(DamageFragment.Companion.newInstance(true), DamageFragment.TAG, true);
                return;
            }
            case BOOKINGS:
                startActivity(new Intent(this, ShareActivity.class));
                return;
            case MY_USERS: {
                // The class's simple name is passed to the helper as its first string argument.
                String simpleName = ShareDashboardActivity.class.getSimpleName();
                Intrinsics.checkExpressionValueIsNotNull(simpleName, "ShareDashboardActivity::class.java.simpleName");
                // Given to the helper as its show-progress callback. It turns on this activity's
                // progress indicator.
                final class ShowProgressAction extends Lambda implements Function0 {
                    @Override
                    public final Object invoke() {
                        ShareDashboardActivity.this.setProgressVisible(true);
                        return Unit.INSTANCE;
                    }

                    ShowProgressAction() {
                        super(0);
                    }
                }
                // The matching hide-progress callback.
                final class HideProgressAction extends Lambda implements Function0 {
                    @Override
                    public final Object invoke() {
                        ShareDashboardActivity.this.setProgressVisible(false);
                        return Unit.INSTANCE;
                    }

                    HideProgressAction() {
                        super(0);
                    }
                }
                // Opens the group invite screen; a missing group index falls back to the first group.
                final class GroupSelectedAction extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object obj) {
                        // Example: an index of 2 opens GroupsFragment.newInstance(2), and null
                        // opens newInstance(0). Either way the fragment is pushed onto the back
                        // stack.
                        Integer groupIndex = (Integer) obj;
                        if (groupIndex != null) {
                            GroupsFragment.Companion companion = GroupsFragment.Companion;
                            Fragment fragment = GroupsFragment.Companion.newInstance(groupIndex);
                            // A GroupsFragment is registered under InviteGroupsFragment's tag, so
                            // a lookup by that tag finds this fragment.
                            String tag = InviteGroupsFragment.FRAGMENT_TAG;
                            Intrinsics.checkExpressionValueIsNotNull(tag, "InviteGroupsFragment.TAG");
                            ShareDashboardActivity.this.showFragment(fragment, tag, true);
                        } else {
                            GroupsFragment.Companion companion = GroupsFragment.Companion;
                            Fragment fragment = GroupsFragment.Companion.newInstance(0);
                            String tag = InviteGroupsFragment.FRAGMENT_TAG;
                            Intrinsics.checkExpressionValueIsNotNull(tag, "InviteGroupsFragment.TAG");
                            ShareDashboardActivity.this.showFragment(fragment, tag, true);
                        }
                        return Unit.INSTANCE;
                    }

                    GroupSelectedAction() {
                        super(1);
                    }
                }
                // The message callback passes the helper's string straight to a message dialog.
                final class ShowMessageAction extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object obj) {
                        String message = (String) obj;
                        MessageDialog.showMessage(ShareDashboardActivity.this.getSupportFragmentManager(), message);
                        return Unit.INSTANCE;
                    }

                    ShowMessageAction() {
                        super(1);
                    }
                }
                GroupOptionsHelper.show(this, simpleName, (Function0) new ShowProgressAction(), (Function0) new HideProgressAction(), (Function1) new GroupSelectedAction(), (Function1) new ShowMessageAction());
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onBackPressed() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        if (supportFragmentManager.getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public final void showUserInvitedSuccessfully(boolean refreshUsersList) {
        onBackPressed();
        MessageDialog.showMessageWithIcon(getSupportFragmentManager(), R.drawable.ic_dialog_success, R.string.share_dashboard_dialog_title_2, LanguageUtils.translateResource(this, R.string.share_dashboard_message_2));
        if (refreshUsersList) {
            refreshGroupPaymentUsersList();
        }
    }

    @Override
    public final void showUserInvitedFail() {
        onBackPressed();
        MessageDialog.showMessageWithIcon(getSupportFragmentManager(), R.drawable.ic_dialog_info, R.string.share_dashboard_dialog_title, LanguageUtils.translateResource(this, R.string.share_dashboard_message));
    }

    @Override
    public final void refreshGroupPaymentUsersList() {
        // The lookup is by tag. An absent fragment, or one of another type, leaves nothing to
        // refresh.
        Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag(InviteGroupUsersFragment.FRAGMENT_TAG);
        if (!(findFragmentByTag instanceof InviteGroupUsersFragment)) {
            findFragmentByTag = null;
        }
        InviteGroupUsersFragment inviteGroupUsersFragment = (InviteGroupUsersFragment) findFragmentByTag;
        if (inviteGroupUsersFragment != null) {
            inviteGroupUsersFragment.loadUsers(this);
        }
    }

    // Forwards the result with its actual result code.
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onRegistrationStep(int registrationStep) {
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (this.currentFragment != null) {
            if (event == null) {
                Intrinsics.throwNpe();
            }
            this.currentFragment.onKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    // Reads the requested start screen from the launching intent.
    final class ScreenTypeProvider extends Lambda implements Function0 {
        @Override
        public final Object invoke() {
            Intent intent = ShareDashboardActivity.this.getIntent();
            // A serializable extra that is not a ScreenType makes this cast throw
            // ClassCastException.
            return (ScreenType) (intent != null ? intent.getSerializableExtra("SHOW_SCREEN") : null);
        }

        ScreenTypeProvider() {
            super(0);
        }
    }

    /**
     * Static bridge used by the onRealBackStack observer to reach the private base-class back
     * call.
     */
    public static final void onCallBack(ShareDashboardActivity $this) {
        $this.callSuperOnBackPressed();
    }

    /**
     * Example: with the dashboard plus the payment entry on the stack, a BANK_DATA finish pops
     * back to the dashboard. Tiles other than BANK_DATA, HOME_ZONE and DAMAGE change nothing.
     */
    public static final void onTileFinished(ShareDashboardActivity $this, DashboardTiles tile) {
        switch (tile) {
            case BANK_DATA:
            case HOME_ZONE:
            case DAMAGE:
                $this.getSupportFragmentManager().popBackStack();
                return;
            default:
                return;
        }
    }

    /**
     * A null context is ignored. No SHOW_SCREEN extra is added, so the dashboard opens with no
     * tile preselected.
     */
    public static final void launch(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, ShareDashboardActivity.class));
        }
    }

    /**
     * The int id is boxed as the map key. A null lookup result is stored but still reads back as
     * null, so a missing view is searched again on every call.
     */
    private View findCachedView(int action) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View childLayout = (View) this.viewCache.get(action);
        if (childLayout == null) {
            childLayout = findViewById(action);
            this.viewCache.put(action, childLayout);
        }
        return childLayout;
    }

    /**
     * Holds no members. The byte constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }

    /**
     * Values accepted in the "SHOW_SCREEN" extra. initContent maps USERS to MY_USERS and DAMAGES
     * to DAMAGE; the other two keep their names.
     */
    public enum ScreenType {
        BANK_DATA,
        USERS,
        HOME_ZONE,
        DAMAGES
    }

    // Skips this activity's own back handling.
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
