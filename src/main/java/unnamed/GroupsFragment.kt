/*
 * Shows a group's pending booking requests in a horizontal list and its drivers in a vertical
 * list, where each driver can be moved between a paying group and a pay-free group, one at a time
 * or all at once. Requests load when the view is created and once more, without the loader, 20
 * seconds later. Groups and drivers load on every resume: first the groups, which are stored in
 * SessionManager, then the permissions, which are matched against the second group. Toggling a row
 * or the all-users switch opens a two-choice dialog, and its button callbacks either send
 * PaymentClient.confirmPayment calls or put the toggle back. The selected user and the batch
 * counters are fields shared by the dialog callbacks and the batch's answers.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvetix.readyto.R
import com.obvetix.readyto.commons.Utils
import com.obvetix.readyto.ui.dialogs.MessageDialog
import com.obvetix.readyto.ui.dialogs.TwoChoiceMessageDialog
import com.obvetix.readyto.ui.fragments.share.invite.InviteUserDetailsFragment

/**
 * Both confirmations, the all-users switch and a single row, come back to the same two button
 * callbacks, which tell them apart by requestCode.
 */
class GroupsFragment : BaseFragment(), TwoChoiceMessageDialog.Listener {
    private lateinit var groupPayFreeAdapter: GroupUserPayFreeAdapter
    /**
     * Row whose toggle opened the single-user dialog. It is set before that dialog is shown and
     * read by both button callbacks, so it stays null until a row is toggled.
     */
    private var selectedUserForStatusChange: GroupUserPayFreeAdapter.ListUser? = null
    private lateinit var myBookingRequestsAdapter: RequestUserGroupAdapter
    /**
     * Batch bookkeeping for changeUsersPayFreeStatus: totalRequests is the batch size,
     * successRequests counts answers of true, and refusedUsersSwitch collects refused names, each
     * followed by ", ". showErrors compares the two counts and then resets all three.
     */
    private var totalRequests = 0
    private var successRequests = 0
    /**
     * Holds the delayed request reloads; onPause clears every pending post, so no reload runs
     * while the fragment is paused.
     */
    private val handler = Handler()
    private var refusedUsersSwitch = ""

    override fun initialize(context: Context?, savedInstanceState: Bundle?) {
    }

    override fun getLayoutRes(): Int {
        return R.layout.group_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is built in onCreate, before any view exists. Row taps open a profile, a row
        // toggle asks about one user, and the bulk callback moves many users.
        groupPayFreeAdapter = GroupUserPayFreeAdapter(
                ::openDriverProfile,
                ::changeUserPayFreeStatus,
                ::changeUsersPayFreeStatus
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click fires after the switch has already flipped, so isChecked is the new state that
        // the dialog asks to confirm.
        requireView().findViewById<SwitchCompat>(AppResourceIds.Ids.payStatusSwitch)!!.setOnClickListener {
            onStatusSwitchChangeListener(requireView().findViewById<SwitchCompat>(AppResourceIds.Ids.payStatusSwitch)!!.isChecked)
        }
        // An empty listener still makes the card clickable, so taps on it are consumed there.
        requireView().findViewById<CardView>(AppResourceIds.Ids.socialHolder)!!.setOnClickListener { }
        val answerListener: (RequestUserGroupAdapter.Answer) -> Unit = { answer ->
            answerOnRequest(answer)
        }
        // Taps on a request card do nothing; only the accept and reject answers act.
        val requestClickListener: (ConfirmableVehiclePermissionDto) -> Unit = { }
        myBookingRequestsAdapter = RequestUserGroupAdapter(answerListener, requestClickListener)
        val myBookingsRequestsRecyclerView = requireView().findViewById<RecyclerView>(AppResourceIds.Ids.myBookingsRequestsRecyclerView)!!
        myBookingsRequestsRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        myBookingsRequestsRecyclerView.adapter = myBookingRequestsAdapter
        // The first load shows the loader. The post below reloads once, without it, after 20
        // seconds and does not repeat.
        getRequests(true)
        val driversRV = requireView().findViewById<RecyclerView>(AppResourceIds.Ids.driversRV)!!
        driversRV.layoutManager = LinearLayoutManager(context)
        driversRV.adapter = groupPayFreeAdapter
        handler.postDelayed({ getRequests(false) }, 20000)
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Groups and drivers reload on every resume, which includes returning from a driver
        // profile; a detached fragment skips the load.
        getPermissions(context ?: return)
    }

    /**
     * showLoader marks a load the user waits for: only then is progress shown and hidden and a
     * failure reported, while background reloads fail silently.
     */
    private fun getRequests(showLoader: Boolean) {
        if (showLoader) {
            showProgress()

        }
        RemoteApi.fetchRequests(context, object : Callback2<List<ConfirmableVehiclePermissionDto>> {
            override fun onFailure(throwable: Throwable?) {
                if (showLoader) {
                    hideProgress()
                    // The user waited for this list, so its failure is shown, while the screen is still there.
                    if (view != null) MessageDialog.showMessage(childFragmentManager, throwable?.message)
                }
            }
            override fun onSuccess(entity: List<ConfirmableVehiclePermissionDto>) {
                if (showLoader) {
                    hideProgress()
                }
                // An answer that comes after the user has left the screen has no view to fill.
                if (view == null) return
                val socialHolder = requireView().findViewById<CardView>(AppResourceIds.Ids.socialHolder)!!
                // An empty answer shows the social card and leaves the adapter's previous items as
                // they were; otherwise the card hides and the list is replaced.
                if (entity.isEmpty()) {
                    socialHolder.visibility = View.VISIBLE
                } else {
                    socialHolder.visibility = View.GONE
                    myBookingRequestsAdapter.items = entity
                }
            }
        })

    }

    /**
     * For the switch (code 1), only drivers whose pay-free state differs from the switch's target
     * are sent. For example, with three drivers, one of them pay-free, and the switch checked, two
     * drivers are moved.
     */
    override fun onPositiveButtonClicked(requestCode: Int) {
        if (requestCode == 1) {
            val selectedSwitchStatus = requireView().findViewById<SwitchCompat>(AppResourceIds.Ids.payStatusSwitch)!!.isChecked
            val itemsWithDifferentPayments = groupPayFreeAdapter.items.filter { it.payFree != selectedSwitchStatus }.toMutableList()
            groupPayFreeAdapter.changeUsersPayFreeStatus(itemsWithDifferentPayments)
        } else {
            val user = selectedUserForStatusChange ?: return
            val groupPayments = SessionManager.getInstance(context).itemList
            if (groupPayments.isNotEmpty()) {
                var pos = 0
                // The target is the group the user is not in. A pay-free user goes to group 0, and
                // a paying user goes to group 1, or to group 0 when only one group exists.
                if (!user.payFree) {
                    if (groupPayments.size > 1) {
                        pos = 1
                    }
                }
                val groupPayment = groupPayments[pos]
                val customer = user.vehiclePermission?.owner
                showProgress()
                PaymentClient.confirmPayment(context, groupPayment.title, customer?.userId, requestId, object : Callback2<Boolean> {
                    override fun onFailure(throwable: Throwable?) {
                        hideProgress()
                        // The row's toggle returns to the stored state, as when the user declines.
                        groupPayFreeAdapter.setPayFree(user, user.payFree)
                        MessageDialog.showMessage(childFragmentManager, throwable?.message)
                    }
                    override fun onSuccess(entity: Boolean) {
                        // The stored state flips only after the call returns success, and then the
                        // whole list is redrawn.
                        val status = user.payFree
                        user.payFree = !status
                        groupPayFreeAdapter.notifyDataSetChanged()
                        hideProgress()
                    }
                })
            }
        }

    }

    /**
     * A negative answer puts the toggle back. The switch is flipped back to its state before the
     * click, and a single row is reset to its user's stored payFree.
     */
    override fun onNegativeButtonClicked(requestCode: Int) {
        if (requestCode == 1) {
            val switch = requireView().findViewById<SwitchCompat>(AppResourceIds.Ids.payStatusSwitch)!!
            switch.isChecked = !requireView().findViewById<SwitchCompat>(AppResourceIds.Ids.payStatusSwitch)!!.isChecked
        } else {
            val status = selectedUserForStatusChange!!.payFree
            selectedUserForStatusChange?.let { groupPayFreeAdapter.setPayFree(it, status) }
        }
    }

    /**
     * The calls run in order because each permission's pay-free state is derived from the groups,
     * which are stored first in SessionManager, where both confirmation paths read them. One
     * loader covers both calls and is hidden by whichever call ends the chain.
     */
    private fun getPermissions(context: Context) {
        showProgress()
        PaymentClient.fetchRentalHistory(context, requestId, object : Callback2<List<CostBreakdown>> {
            override fun onFailure(throwable: Throwable?) {
                hideProgress()
                // The list would stay as it was, so the failure is shown while the screen is still there.
                if (view != null) MessageDialog.showMessage(childFragmentManager, throwable?.message)
            }
            override fun onSuccess(groups: List<CostBreakdown>) {
                SessionManager.getInstance(context).itemList = groups
                RemoteApi.fetchVehiclePermissions(context, SessionManager.getInstance(context).customerReference, requestId, object : Callback2<List<VehicleAssignment>> {
                    override fun onFailure(throwable: Throwable?) {
                        hideProgress()
                        if (view != null) MessageDialog.showMessage(childFragmentManager, throwable?.message)
                    }
                    override fun onSuccess(entity: List<VehicleAssignment>) {
                        hideProgress()
                        // A driver is pay-free while in the second group, the one the pay-free
                        // switches move a paying driver to.
                        cacheUserImagesForOrders(entity.map { permission ->
                            GroupUserPayFreeAdapter.ListUser(permission, groups.size > 1 && groups[1].items.any { it.label == permission.owner.userId })
                        }.toMutableList())
                    }
                })
            }
        })
    }


    /**
     * The group index handed to the profile uses the same numbering, 1 for pay-free and 0 for
     * paying. The permission is put into the shared live data before the fragment is shown.
     */
    private fun openDriverProfile(permissionItem: GroupUserPayFreeAdapter.ListUser) {
        val groupPayFree = if (permissionItem.payFree) 1 else 0
        val vehiclePermissionLiveData = SessionManager.getInstance(context).attachmentLiveData
        vehiclePermissionLiveData.value = permissionItem.vehiclePermission
        showFragment(DriverProfileFragment.newInstance(groupPayFree), InviteUserDetailsFragment.TAG, true)
    }

    /**
     * The first %@ takes the user's name and the second takes the label of the target state, which
     * is the opposite of the current one, so a paying user gets the gratis label. The message
     * inserts a space before the name, while the title does not.
     */
    private fun changeUserPayFreeStatus(permissionItem: GroupUserPayFreeAdapter.ListUser) {
        selectedUserForStatusChange = permissionItem
        val payFree = permissionItem.payFree
        val userName = Utils.joinNames(permissionItem.vehiclePermission.owner.firstName, permissionItem.vehiclePermission.owner.lastName)
        val payFreeItem = context?.let { LanguageUtils.translateResource(it, if (!payFree) R.string.app_translations_fleetCar_addUser_gratis else R.string.app_translations_fleetCar_addUser_notGratis) }
        val messageTemplate = context?.let { LanguageUtils.translateResource(it, R.string.app_translations_popups_allowUserPayFree) }?.replaceFirst("%@", " $userName")?.replaceFirst("%@", payFreeItem!!)
        val title = context?.let { LanguageUtils.translateResource(it, R.string.app_translations_popups_areYousure) }?.replaceFirst("%@", userName)?.replaceFirst("%@", payFreeItem!!)
        TwoChoiceMessageDialog.newVerticalSwitchedInstance(messageTemplate, title)
                .show(childFragmentManager, "changeUserStatus")
    }

    /**
     * Each user goes to the group they are not in, as in the single-user path, and all calls are
     * sent at once. Answers may return in any order, so a counter, not the loop, decides when the
     * batch is done.
     */
    private fun changeUsersPayFreeStatus(usersToMove: List<GroupUserPayFreeAdapter.ListUser>) {
        val groupPayments = SessionManager.getInstance(context).itemList
        totalRequests = usersToMove.size
        // With nobody to move there is no answer to wait for, so no loader is shown.
        if (groupPayments.isNotEmpty() && usersToMove.isNotEmpty()) {
            showProgress()
            var counter = 0
            val refused = HashSet<GroupUserPayFreeAdapter.ListUser>()
            for (permission in usersToMove) {
                val groupPayment = if (permission.payFree || groupPayments.size == 1) groupPayments[0] else groupPayments[1]
                val customer = permission.vehiclePermission.owner
                PaymentClient.confirmPayment(context, groupPayment.title, customer.userId, requestId, object : Callback2<Boolean> {
                    override fun onFailure(throwable: Throwable?) {
                        // A refused user is named in the warning and keeps its state; the batch
                        // still ends once every answer is in.
                        refused.add(permission)
                        refusedUsersSwitch += Utils.joinNames(customer.firstName, customer.lastName) + ", "
                        onSuccess(false)
                    }
                    override fun onSuccess(entity: Boolean) {
                        // When the last answer arrives, for example the third of three, the loader
                        // closes, the warning is shown for any shortfall, and each user not
                        // refused flips.
                        counter++
                        if (entity) successRequests++
                        if (counter == usersToMove.size) {
                            hideProgress()
                            counter = 0
                            showErrors()
                            for (permissionItem in usersToMove) {
                                if (permissionItem !in refused) permissionItem.payFree = !permissionItem.payFree
                            }
                            groupPayFreeAdapter.notifyDataSetChanged()
                        }
                    }
                })
            }
        }
    }

    /**
     * Accepting reloads only when the server answers true. The pending 20-second post is dropped,
     * both lists reload after 2 seconds, and one new 20-second request reload is queued. Failures
     * of either call are ignored.
     */
    private fun answerOnRequest(answer: RequestUserGroupAdapter.Answer) {
        if (answer.accepted) {
            RemoteApi.confirmPermission(context, answer.dto.permissionId, object : Callback2<Boolean> {
                override fun onFailure(throwable: Throwable?) {}
                override fun onSuccess(entity: Boolean) {
                    if (entity) {
                        handler.removeCallbacksAndMessages(null)
                        handler.postDelayed({
                            getRequests(false)
                            getPermissions(context ?: return@postDelayed)
                            handler.postDelayed({ getRequests(false) }, 20000)
                        }, 2000)
                    } else {
                        // If the server did not confirm, the lists are not reloaded and the user is
                        // told to contact their leader.
                        MessageDialog.showMessageWithIcon(childFragmentManager, R.drawable.ic_information_small, R.string.app_translations_button_information, LanguageUtils.translateResource(context, R.string.app_translations_alert_contactYourLeader))
                    }
                }
            })
        } else {
            RemoteApi.rejectPermission(context, answer.dto.permissionId, object : Callback2<Boolean> {
                override fun onFailure(throwable: Throwable?) {}
                override fun onSuccess(entity: Boolean) {
                    // A rejection reloads only the request list, and shows the loader while doing
                    // so.
                    getRequests(true)
                }
            })
        }
    }


    /**
     * Checked asks to make every driver pay-free, and unchecked asks to make every driver pay; the
     * answer returns through the button callbacks.
     */
    private fun onStatusSwitchChangeListener(isChecked: Boolean) {
        val message = context?.let { LanguageUtils.translateResource(it, if (isChecked) R.string.app_translations_alert_txt_requestApprovedAllStatus2 else R.string.app_translations_alert_txt_requestApprovedAllStatus1) }
        TwoChoiceMessageDialog.newInstance(R.drawable.ic_information_small,
                if (isChecked) R.string.app_translations_mainMenu_title_gratisMonthSetting else R.string.app_translations_mainMenu_title_payStatusBooking,
                message,
                R.string.app_translations_button_changeToggle, R.string.app_translations_button_no, true,
                true, 1).show(childFragmentManager, "groups")
    }

    private fun cacheUserImagesForOrders(permissionItems: MutableList<GroupUserPayFreeAdapter.ListUser>) {
        // The list is shown at once and redrawn again each time a photo finishes caching.
        groupPayFreeAdapter.items = permissionItems
        groupPayFreeAdapter.notifyDataSetChanged()
        // Owner ids go into a set, so a user with several permissions is fetched once.
        val userIds: MutableSet<String?> = HashSet()
        for (item in permissionItems) {
            userIds.add(item.vehiclePermission.owner.id)
        }
        ImageCache.cacheUserPhotos(context, userIds, requestId, object : ImageCache.OnPhotoCachedListener {
            override fun newPhotoCached() {
                groupPayFreeAdapter.notifyDataSetChanged()
            }
        })
        // Permissions that arrive after the user has left the screen have no view to fill.
        if (view == null) return
        val moveAllUsersLay = requireView().findViewById<RelativeLayout>(AppResourceIds.Ids.moveAllUsersSwitch)!!
        // The all-users row is hidden when there are no drivers to move.
        moveAllUsersLay.visibility = if (permissionItems.size == 0) View.GONE else View.VISIBLE
        // The switch is checked when every user is already pay-free, as a row's toggle is for its
        // user; onPositiveButtonClicked reads checked as the pay-free target.
        requireView().findViewById<SwitchCompat>(AppResourceIds.Ids.payStatusSwitch)!!.isChecked = groupPayFreeAdapter.allPayFree
    }

    /**
     * Runs once per finished batch. The trim removes the final ", ", so names "A, B, " become "A,
     * B" before they replace %@ in the warning. The counters and names are then cleared for the
     * next batch.
     */
    private fun showErrors() {
        if (successRequests < totalRequests) {
            refusedUsersSwitch = refusedUsersSwitch.substring(0, refusedUsersSwitch.length - 2)
            val message = context?.let { LanguageUtils.translateResource(it, R.string.users_failes_message_ios) }
                    ?.replace("%@", refusedUsersSwitch)
            MessageDialog.showMessageWithIcon(childFragmentManager, R.drawable.ic_information_dark, R.string.app_translations_button_warning, message)
        }
        totalRequests = 0
        successRequests = 0
        refusedUsersSwitch = ""
    }

    companion object {
        /**
         * The group index travels in the arguments under KEY_GROUP_INDEX, so it is kept when the
         * system recreates the fragment.
         */
        fun newInstance(groupIndex: Int): Fragment {
            val groupsFragment = GroupsFragment()
            val bundle = Bundle()
            bundle.putInt("KEY_GROUP_INDEX", groupIndex)
            groupsFragment.arguments = bundle
            return groupsFragment
        }
    }
}
