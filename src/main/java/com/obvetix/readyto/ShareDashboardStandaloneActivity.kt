/*
 * Shows a single share-dashboard screen, chosen by a ScreenType passed in the intent, inside one
 * fragment placeholder. initContent sets up the title bar and subscribes to
 * RegistrationProcessViewModel events, each of which closes the activity. It then shows the
 * requested fragment and, if the user's preferences still mark share onboarding as pending, the
 * onboarding. Fragments navigate back through the registration and invite interfaces, and every
 * screen change goes through showFragment. Invite results pop the screen and then show a message
 * dialog.
 */
package com.obvetix.readyto

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.obvetix.readyto.legal.LegalOverviewActivity
import com.obvetix.readyto.ui.dialogs.MessageDialog
import com.obvetix.readyto.ui.fragments.share.invite.InviteGroupUsersFragment
import com.obvetix.readyto.ui.fragments.share.invite.InviteGroupsFragment
import com.obvetix.uikit.controls.widgets.CustomTextView
import unnamed.UserPreferences
import unnamed.BaseInviteFragment
import unnamed.BaseShareRegistrationFragment
import unnamed.GroupsFragment
import unnamed.ShareRegistrationHomezoneFragment
import unnamed.GroupOptionsHelper
import unnamed.LanguageUtils
import unnamed.RegistrationProcessViewModel
import unnamed.DamageFragment
import unnamed.ShareRegistrationPaymentFragment

class ShareDashboardStandaloneActivity : BaseActivity(), BaseShareRegistrationFragment.ShareRegistrationInterface,
    BaseInviteFragment.InviteInterface {

    companion object {
        /**
         * Intent extra key; callers must put a ScreenType under it.
         */
        const val SHOW_SCREEN = "SHOW_SCREEN"
    }

    enum class ScreenType {
        BANK_DATA,
        USERS,
        HOME_ZONE,
        DAMAGES,
    }

    /**
     * Read on first use in initContent. The cast is to a non-null ScreenType, so a missing extra
     * or a value of another type throws there.
     */
    private val screenType by lazy {
        intent?.getSerializableExtra(SHOW_SCREEN) as ScreenType
    }

    override fun getLayoutId(): Int = R.layout.activity_share_registration_standalone

    override fun initContent(savedInstanceState: Bundle?) {
        // Scoped to this activity, so every request for this model with this activity gets the
        // same instance.
        val registrationProcessVM = ViewModelProviders.of(this).get(RegistrationProcessViewModel::class.java)

        // title bar
        findViewById<CustomTextView>(R.id.titleBarTitle)!!.setText(R.string.main_share_dashboard)
        findViewById<ImageView>(R.id.titleBarButton)!!.setOnClickListener {
            onBackPressed()
        }
        findViewById<ImageView>(R.id.titleBarButtonInfo)!!.setOnClickListener {
            LegalOverviewActivity.start(this)
        }

        // Each flow event below finishes the activity instead of navigating further, returning the
        // user to whatever started this screen.
        registrationProcessVM.onNextDamage.observe(this, Observer {
            finish()
        })
        registrationProcessVM.onIntro.observe(this, Observer {
            finish()
        })
        registrationProcessVM.onInvite.observe(this, Observer {
            finish()
        })
        registrationProcessVM.onHomezone.observe(this, Observer {
            finish()
        })
        registrationProcessVM.onRealBackStack.observe(this, Observer {
            finish()
        })

        // show the requested screen
        when (screenType) {
            ScreenType.BANK_DATA -> showFragment(
                ShareRegistrationPaymentFragment.newInstance(),
                "ShareRegistrationStepPaymentFragment",
                false
            )
            // Progress is shown while the helper works and hidden by its second callback. A null
            // group index falls back to group 0, so both branches open GroupsFragment under
            // InviteGroupsFragment's tag. Errors appear in a message dialog.
            ScreenType.USERS -> GroupOptionsHelper.show(this,
                ShareDashboardStandaloneActivity::class.java.simpleName,
                { setProgressVisible(true) },
                { setProgressVisible(false) },
                { groupIndex -> if (groupIndex != null) showFragment(GroupsFragment.newInstance(groupIndex), InviteGroupsFragment.FRAGMENT_TAG, false) else showFragment(GroupsFragment.newInstance(0), InviteGroupsFragment.FRAGMENT_TAG, false) },
                { message -> MessageDialog.showMessage(supportFragmentManager, message) }
            )
            ScreenType.HOME_ZONE -> showFragment(ShareRegistrationHomezoneFragment.Companion.newInstance(), "ShareRegistrationHomezoneFragment", false)
            ScreenType.DAMAGES -> showFragment(DamageFragment.Companion.newInstance(true), DamageFragment.TAG, false)
        }
        // Marked done straight after being shown, so onboarding is requested only while the
        // preference still reports it pending.
        if (UserPreferences.getInstance(this).isShareOnboarding()) {
            ReadyToApp.getFrameworkInstance().showShareOnboarding(this, supportFragmentManager)
            UserPreferences.getInstance(this).markShareOnboardingDone()
        }
    }

    /**
     * Replaces whatever is in the placeholder. With addToBackStack false, back leaves the activity
     * instead of restoring the previous fragment. The tag is recorded before commit, and commit
     * runs asynchronously.
     */
    override fun showFragment(fragment: Fragment, tag: String, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragmentPlaceholder, fragment, tag)
        if (addToBackStack) {
            transaction.addToBackStack(tag)
        }
        setCurrentFragmentTag(tag)
        transaction.commit()
    }

    override fun popBackStack() {
        supportFragmentManager.popBackStack()
    }

    /**
     * Same behaviour as showFragment.
     */
    override fun replaceFragment(fragment: Fragment, tag: String, addToBackStack: Boolean) {
        showFragment(fragment, tag, addToBackStack)
    }

    /**
     * Step numbers are ignored because this screen has no step indicator.
     */
    override fun onRegistrationStep(step: Int) {
        //ignore
    }

    /**
     * The back press comes first so the invite screen is dismissed before the dialog appears. The
     * refresh then reaches the users list by its tag.
     */
    override fun showUserInvitedSuccessfully(refreshUsersList: Boolean) {
        onBackPressed()
        MessageDialog.showMessageWithIcon(
            supportFragmentManager,
            R.drawable.ic_success,
            R.string.booking_action_message_title,
            LanguageUtils.translateResource(this, R.string.booking_action_message_text_pay))
        if (refreshUsersList) {
            refreshGroupPaymentUsersList()
        }
    }

    override fun showUserInvitedFail() {
        onBackPressed()
        MessageDialog.showMessageWithIcon(
            supportFragmentManager,
            R.drawable.done,
            R.string.booking_action_message_done_title,
            LanguageUtils.translateResource(this, R.string.booking_action_message_done_text))
    }

    /**
     * Because of the as? cast, this does nothing when no fragment with that tag exists or it is
     * not an InviteGroupUsersFragment.
     */
    override fun refreshGroupPaymentUsersList() {
        (supportFragmentManager.findFragmentByTag(InviteGroupUsersFragment.FRAGMENT_TAG) as? InviteGroupUsersFragment)?.loadUsers(this)
    }

    /**
     * Only forwards the result to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The base class receives the result code as returned
        super.onActivityResult(requestCode, resultCode, data)
    }

}
