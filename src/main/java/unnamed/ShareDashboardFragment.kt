/*
 * Builds a sharing dashboard screen and keeps it up to date: a row of tiles that report taps to
 * the host, a car picture and a notification banner. On resume it requests a dashboard summary,
 * and a posted runnable repeats that request once after the refresh delay; pausing cancels it. The
 * summary callback sets the bookings tile badge, resets the home-zone and damage tiles, then
 * passes the first notification to setupNotificationMessageAndIcon. That method picks the banner
 * text, icon, photo and click target for each notification type. Static helpers in the companion
 * object let outside code fill in tile badges, driving time and distance.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity

import com.obvetix.readyto.commons.Utils
import com.obvetix.readyto.models.Customer
import com.obvetix.uikit.controls.widgets.CustomTextView
import com.ixtatia.ldsso.R

import java.util.Arrays
import java.util.HashSet

class ShareDashboardFragment : BaseFragment(), View.OnClickListener {


    /**
     * Set in onAttach only when the host context implements DashboardListener, and cleared in
     * onDetach, so taps made while detached are dropped.
     */
    private var dashboardListener: DashboardListener? = null
    /**
     * Carries the delayed dashboard refresh; onPause clears it.
     */
    private val handler: Handler = Handler()
    override fun initialize(context: Context?, savedInstanceState: Bundle?) {}

    override fun getLayoutRes(): Int {
        return R.layout.fragment_share_dashboard
    }

    /**
     * Loads now and schedules one more load after REFRESH_ORDERS_DELAY (20000 ms, so 20 s).
     * RefreshRunnable does not post itself again, so each resume gives at most two loads.
     */
    override fun onResume() {
        super.onResume()

        // Load data
        getShareDashboardInfo()
        handler.postDelayed(RefreshRunnable(this), ShareDashboardFragment.Companion.REFRESH_ORDERS_DELAY.toLong())
    }

    /**
     * Maps the tapped tile's id to a DashboardTiles value and tells the listener. A null view, or
     * an id that matches no tile, does nothing. For example, a tap on shareTileDamage passes every
     * earlier check and ends in DAMAGE.
     */
    override fun onClick(v: View?) {
        val id: Int? = if (v != null) v.getId() else null
        if (id != null && id == R.id.shareTileBookings) {
            dashboardListener?.onTileSelected(DashboardTiles.BOOKINGS)
            return
        }
        if (id != null && id == R.id.shareTileBankData) {
            dashboardListener?.onTileSelected(DashboardTiles.BANK_DATA)
            return
        }
        if (id != null && id == R.id.shareTileMyUsers) {
            dashboardListener?.onTileSelected(DashboardTiles.MY_USERS)
            return
        }
        if (id != null && id == R.id.shareTileHomeZone) {
            dashboardListener?.onTileSelected(DashboardTiles.HOME_ZONE)
            return
        }
        if (id == null) {
            return
        }
        if (id == R.id.shareTileDamage) {
            dashboardListener?.onTileSelected(DashboardTiles.DAMAGE)
            return
        }
    }

    /**
     * The isAdded check matters because this also runs from the delayed RefreshRunnable, which may
     * fire after the fragment has left its activity.
     */
    private fun getShareDashboardInfo() {
        if (!isAdded) return
        val context: Context? = getContext()
        val sessionManager: SessionManager = SessionManager.getInstance(context)
        // The request is keyed by the session's customer reference. OrdersCallback receives the
        // result and updates the views.
        DashboardLoader.sendRequest(
            context, sessionManager.getCustomerReference(),
            "tag", OrdersCallback(this)
        )
    }

    /**
     * With isActive true, both tiles get the whiteTwo background and stop taking clicks. With
     * false, they get the inactive background and become clickable again. OrdersCallback passes
     * false on every load before a current-driver notification can switch them to true.
     */
    private fun setTilesActiveDuringActiveShare(isActive: Boolean) {
        // Quits quietly if the fragment is detached or either tile is missing from the view, so
        // the forced unwraps below cannot hit a null tile.
        if (!isAdded || view?.findViewById<View>(AppResourceIds.Ids.shareTileHomeZone) == null || view?.findViewById<View>(
                AppResourceIds.Ids.shareTileDamage
            ) == null
        ) return
        requireView().findViewById<View>(AppResourceIds.Ids.shareTileHomeZone)!!.findViewById<CardView>(
            AppResourceIds.Ids.tileCardBackground
        )!!
            .setCardBackgroundColor(if (isActive) getColor(R.color.whiteTwo) else getColor(R.color.tile_inactive_background))
        requireView().findViewById<View>(AppResourceIds.Ids.shareTileHomeZone)!!.setClickable(!isActive)
        requireView().findViewById<View>(AppResourceIds.Ids.shareTileDamage)!!.findViewById<CardView>(
            AppResourceIds.Ids.tileCardBackground
        )!!
            .setCardBackgroundColor(if (isActive) getColor(R.color.whiteTwo) else getColor(R.color.tile_inactive_background))
        requireView().findViewById<View>(AppResourceIds.Ids.shareTileDamage)!!.setClickable(!isActive)
    }

    /**
     * From API 23 the colour is resolved against the activity theme; older versions use the
     * theme-less overload. Either path throws if the fragment has no context.
     */
    private fun getColor(colorId: Int): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getContext()?.getResources()?.getColor(colorId, activity?.getTheme())!!
        } else getContext()?.getResources()?.getColor(colorId)!!
    }

    /**
     * Banner without a user photo. The message goes through translateKey before display. The
     * holder and main title swap visibility with isActive, and the photo and initials views are
     * hidden in both cases.
     */
    private fun setNotificationActive(isActive: Boolean, message: String?, iconResId: Int) {
        if (!isAdded) return
        requireView().findViewById<LinearLayout>(AppResourceIds.Ids.shadeDashboardNotificationHolder)!!
            .setVisibility(if (isActive) View.VISIBLE else View.GONE)
        requireView().findViewById<CustomTextView>(AppResourceIds.Ids.shadeDashboardNotificationText)!!.setText(
            LanguageUtils.translateKey(
                getContext(),
                message
            )
        )
        requireView().findViewById<ImageView>(AppResourceIds.Ids.shadeDashboardNotificationIcon)!!
            .setImageResource(iconResId)

        // Update dashboard info
        requireView().findViewById<CustomTextView>(AppResourceIds.Ids.mainDashboardTitle)!!
            .setVisibility(if (isActive) View.GONE else View.VISIBLE)
        requireView().findViewById<ImageView>(AppResourceIds.Ids.shadeDashboardNotificationImage)!!
            .setVisibility(View.GONE)
        requireView().findViewById<CustomTextView>(AppResourceIds.Ids.shareDashboardInitials)!!
            .setVisibility(View.GONE)
    }

    /**
     * Banner with a user photo: the holder is always shown and the main title hidden. The photo
     * view is filled from the cache right away, and a cache request for the single userId reloads
     * it through PhotoCacheListener when a new photo is stored.
     */
    private fun setNotificationWithImageActive(
        message: String?, iconResId: Int,
        userId: String?, userInitials: String?
    ) {
        if (!isAdded) return
        requireView().findViewById<LinearLayout>(AppResourceIds.Ids.shadeDashboardNotificationHolder)!!.setVisibility(View.VISIBLE)
        requireView().findViewById<CustomTextView>(AppResourceIds.Ids.shadeDashboardNotificationText)!!
            .setText(LanguageUtils.translateKey(getContext(), message))
        requireView().findViewById<ImageView>(AppResourceIds.Ids.shadeDashboardNotificationIcon)!!
            .setImageResource(iconResId)

        // Update dashboard info
        if (getContext() != null) {
            ImageCache.loadUserPhoto(
                getContext(), userId,
                requireView().findViewById<ImageView>(AppResourceIds.Ids.shadeDashboardNotificationImage)
            )
        }
        // The set holds exactly one id, the notification's user.
        ImageCache.cacheUserPhotos(
            getContext(), HashSet<String?>(Arrays.asList<String?>(userId)), requestId,
            PhotoCacheListener(this, userId)
        )
        // Initials are written every time, next to the photo view; this method does not change
        // their visibility.
        requireView().findViewById<CustomTextView>(AppResourceIds.Ids.shareDashboardInitials)!!
            .setText(userInitials)
        requireView().findViewById<CustomTextView>(AppResourceIds.Ids.mainDashboardTitle)!!.setVisibility(View.GONE)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a host that does not implement DashboardListener leaves the listener
        // null instead of throwing.
        dashboardListener = context as? DashboardListener
    }

    override fun onDetach() {
        super.onDetach()
        dashboardListener = null
    }

    override fun onPause() {
        super.onPause()
        // A null token removes every pending callback on this handler, including the posted
        // refresh, so no load starts while paused.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vDamages: View = requireView().findViewById(AppResourceIds.Ids.shareTileDamage)!!
        vDamages.findViewById<View>(AppResourceIds.Ids.textViewTileTitle)
        val activity: FragmentActivity? = getActivity()
        // The car picture and customer fetch need an activity. Without one the tiles below are
        // still set up.
        if (activity != null) {
            val context: Context = activity
            // Set car image
            val sessionManager: SessionManager = SessionManager.getInstance(context)
            val dashboardDTO: VehicleData? = sessionManager.getDashboardDetails()
            val carImage: String? = if (dashboardDTO != null) dashboardDTO.getPictureUrl() else null
            // An empty or missing picture URL shows the placeholder. Otherwise the image is
            // cleared first, so a stale picture is not left showing while the loader works.
            if (TextUtils.isEmpty(carImage)) {
                requireView().findViewById<ImageView>(AppResourceIds.Ids.imageViewCar)!!.setImageResource(R.drawable.ic_car_placeholder)
            } else {
                requireView().findViewById<ImageView>(AppResourceIds.Ids.imageViewCar)!!.setImageResource(0)
                ImageLoader.getInstance().loadTransformed(
                    context,
                    requireView().findViewById<ImageView>(AppResourceIds.Ids.imageViewCar), carImage
                )
            }

            // Load vehicle data
            RemoteApi.fetchCustomer(activity, requestId, VehicleDataCallback(this))
        }

        // Init dashboard tiles
        initTile(
            requireView().findViewById(AppResourceIds.Ids.shareTileBookings), R.string.share_dashboard_text_2,
            R.drawable.ic_tile_bookings, this
        )
        initTile(
            requireView().findViewById(AppResourceIds.Ids.shareTileBankData), R.string.share_dashboard_text_8,
            R.drawable.ic_tile_bank_data, this
        )
        initTile(
            requireView().findViewById(AppResourceIds.Ids.shareTileMyUsers), R.string.share_dashboard_text_4,
            R.drawable.ic_tile_my_users, this
        )
        initTile(
            requireView().findViewById(AppResourceIds.Ids.shareTileHomeZone), R.string.share_dashboard_text_5,
            R.drawable.ic_tile_home_zone, this
        )
        initTile(
            requireView().findViewById(AppResourceIds.Ids.shareTileDamage), R.string.share_dashboard_text_3,
            R.drawable.ic_tile_damage, this
        )

        // Init payment tile according to settings
        if (SessionManager.getInstance(getContext()).isSharePaymentAllowed()) {
            requireView().findViewById<View>(AppResourceIds.Ids.shareTileBankData)!!.setVisibility(View.VISIBLE)
        } else {
            requireView().findViewById<View>(AppResourceIds.Ids.shareTileBankData)!!.setVisibility(View.GONE)
        }
    }

    /**
     * The refresh posted in onResume: loads the dashboard again.
     */
    private class RefreshRunnable(private val fragment: ShareDashboardFragment) : Runnable {
        override fun run() {
            fragment.getShareDashboardInfo()
        }
    }

    /**
     * Shows the pending bookings on the bookings tile and the first notification of the summary.
     */
    private class OrdersCallback(private val fragment: ShareDashboardFragment) : Callback2<ShareDashboardDTO> {
        /**
         * Ignores results that arrive after detachment or without a body. A pending count above
         * zero is shown as a badge (3 becomes "3"); zero or null hides the badge.
         */
        override fun onSuccess(result: ShareDashboardDTO?) {
            if (!fragment.isAdded || result == null) return
            val pending: Int? = result.orders?.pendingOrdersCount
            if (pending != null && pending > 0) {
                setTileAlertMessage(fragment.requireView().findViewById(AppResourceIds.Ids.shareTileBookings), pending.toString())
            } else {
                fragment.requireView().findViewById<View>(AppResourceIds.Ids.shareTileBookings)
                    ?.findViewById<CustomTextView>(AppResourceIds.Ids.textViewTileAlert)?.setVisibility(View.GONE)
            }
            // This reset must come before the notification step, so that a
            // CURRENT_DRIVER_BOOKING_DTO notification can switch the tiles to the active-share
            // state afterwards.
            fragment.setTilesActiveDuringActiveShare(false)
            // Only the first notification is shown. With no notifications, or a first one without
            // an object type, the banner is hidden.
            val notification: BaseNotification? = result.notifications?.items?.firstOrNull()
            if (notification?.objectType != null) {
                setupNotificationMessageAndIcon(fragment, notification, notification.objectType)
            } else {
                fragment.requireView().findViewById<LinearLayout>(AppResourceIds.Ids.shadeDashboardNotificationHolder)!!
                    .setVisibility(View.GONE)
            }
        }

        /**
         * A failed load leaves the dashboard as it was. The next resume or refresh tries again.
         */
        override fun onFailure(throwable: Throwable?) {}
    }

    /**
     * Shows the user's photo once it is cached.
     */
    private class PhotoCacheListener(private val fragment: ShareDashboardFragment, private val userId: String?) :
        ImageCache.OnPhotoCachedListener {
        /**
         * Runs when the photo cache reports a new photo and reloads this user's image into the
         * banner, unless the fragment has been detached.
         */
        override fun newPhotoCached() {
            if (!fragment.isAdded) return
            ImageCache.loadUserPhoto(
                fragment.context, userId,
                fragment.requireView().findViewById<ImageView>(AppResourceIds.Ids.shadeDashboardNotificationImage)
            )
        }
    }

    /**
     * Keeps the fetched customer (and so the vehicle) in the session.
     */
    private class VehicleDataCallback(private val fragment: ShareDashboardFragment) : Callback2<Customer> {
        /**
         * The result is stored as it arrives, and only while the fragment still has a context.
         */
        override fun onSuccess(result: Customer?) {
            if (fragment.context != null) {
                SessionManager.getInstance(fragment.context).setCustomer(result)
            }
        }

        override fun onFailure(throwable: Throwable?) {}
    }

    /** A booking request opens the bookings. */
    private class BookingRequestClickListener(private val fragment: ShareDashboardFragment, notification: BaseNotification?) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            fragment.dashboardListener?.onTileSelected(DashboardTiles.BOOKINGS)
        }
    }

    /** The next rental opens the bookings. */
    private class NextRentalClickListener(private val fragment: ShareDashboardFragment, nextRental: BookingDTO) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            fragment.dashboardListener?.onTileSelected(DashboardTiles.BOOKINGS)
        }
    }

    /** Open permission requests open the users and groups. */
    private class VehiclePermissionClickListener(private val fragment: ShareDashboardFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            fragment.dashboardListener?.onTileSelected(DashboardTiles.MY_USERS)
        }
    }

    /** A reserved payment opens the bookings. */
    private class PaymentReservedClickListener(
        private val fragment: ShareDashboardFragment,
        notification: PaymentReservedDTO
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            fragment.dashboardListener?.onTileSelected(DashboardTiles.BOOKINGS)
        }
    }

    /**
     * Implemented by the host context to open the section that belongs to a tapped tile or banner.
     */
    interface DashboardListener {
        fun onTileSelected(tile: DashboardTiles)
    }

    companion object {
        private val REFRESH_ORDERS_DELAY: Int = 20000
        /**
         * A null tile, or a tile without an icon or title view, skips that part. The click
         * listener is attached whenever the tile exists.
         */
        private fun initTile(tile: View?, title: Int, iconId: Int, listener: View.OnClickListener) {
            if (tile != null) {
                val icon: ImageView? = tile.findViewById(AppResourceIds.Ids.imageViewTileIcon)
                if (icon != null) {
                    icon.setImageResource(iconId)
                }
            }
            if (tile != null) {
                val tvTitle: CustomTextView? = tile.findViewById(AppResourceIds.Ids.textViewTileTitle)
                tvTitle?.setText(title)
            }
            tile?.setOnClickListener(listener)
        }

        @JvmStatic
        fun setTileAlertMessage(tile: View?, message: String?) {
            tile?.findViewById<CustomTextView>(AppResourceIds.Ids.textViewTileAlert)?.setText(message)
            tile?.findViewById<CustomTextView>(AppResourceIds.Ids.textViewTileAlert)?.setVisibility(View.VISIBLE)
        }

        @JvmStatic
        fun setDrivingTime(fragment: ShareDashboardFragment, seconds: Int?) {
            val activity: FragmentActivity = fragment.activity ?: return
            if (seconds != null) {
                val hours: Int = seconds / 3600
                val remaining: Int = seconds - hours * 3600
                val mins: Int = remaining / 60
                var label = LanguageUtils.translateResource(activity, R.string.share_dashboard_label)
                // The translated label and the formatted duration are joined with one space.
                label = label + " " + fragment.getString(R.string.duration_hours_minutes, hours, mins)
                fragment.requireView().findViewById<CustomTextView>(AppResourceIds.Ids.textViewDriveTime)!!
                    .setText(label)
                fragment.requireView().findViewById<CustomTextView>(AppResourceIds.Ids.textViewDriveTime)!!
                    .setVisibility(View.VISIBLE)
            }
        }

        @JvmStatic
        fun setDistance(fragment: ShareDashboardFragment, distanceKm: Int?) {
            if (distanceKm != null) {
                val selectedUnit: Customer.DistanceUnit = Customer.DistanceUnit.KM
                val unit: String = Utils.getDistanceUnit(selectedUnit)
                val distance: Float = Utils.convertDistance(selectedUnit, distanceKm.toFloat())
                fragment.requireView().findViewById<CustomTextView>(AppResourceIds.Ids.textViewTotalMoney)!!
                    .setText(NumberFormatKt.toOneDecimalsAsString(distance))
                val context: Context? = fragment.context
                // The label is the translated text, a space, then the unit in parentheses.
                val label: String = (if (context != null) LanguageUtils.translateResource(
                    context,
                    R.string.share_dashboard_text
                ) else null).toString() + " (" + unit + ")"
                fragment.requireView().findViewById<CustomTextView>(AppResourceIds.Ids.textViewDistanceLabel)!!
                    .setText(label)
                if (fragment.requireView().findViewById<CustomTextView>(AppResourceIds.Ids.textViewDistanceLabel) != null) fragment.requireView()
                    .findViewById<CustomTextView>(AppResourceIds.Ids.textViewDistanceLabel)!!
                    .setVisibility(View.VISIBLE)
            }
        }

        @JvmStatic
        fun setupNotificationMessageAndIcon(
            fragment: ShareDashboardFragment,
            notificationDTO: BaseNotification?,
            notificationTypeEnum: BaseNotification.ObjectType
        ) {
            // Each branch casts notificationDTO to the class that matches notificationTypeEnum,
            // builds a message, fills the banner and sets the banner's click target. Every branch
            // sets a listener, so the previous notification's target is always replaced.
            if (!fragment.isAdded) return
            var message: String? = null
            when (notificationTypeEnum) {
                BaseNotification.ObjectType.BOOKING_REQUEST_NOTIFICATION_DTO -> {
                    val bookingRequestNotificationDTO = notificationDTO as BookingRequestNotification
                    val context: Context? = fragment.context
                    if (context != null) {
                        val template: String = LanguageUtils.translateResource(context, R.string.share_dashboard_template)
                        val fullName: String = Utils.joinNames(
                            bookingRequestNotificationDTO.user.firstName,
                            bookingRequestNotificationDTO.user.lastName
                        )
                        // Every "%@" in the template is replaced by the joined first and last
                        // name. Without a context, message stays null.
                        message = template.replace("%@", fullName, false)
                    }
                    val userId: String = bookingRequestNotificationDTO.user.id
                    val initials: String = Utils.initials(
                        bookingRequestNotificationDTO.user.firstName,
                        bookingRequestNotificationDTO.user.lastName
                    )
                    fragment.setNotificationWithImageActive(message, R.drawable.ic_notification_booking_request, userId, initials)
                    fragment.requireView().findViewById<LinearLayout>(AppResourceIds.Ids.shadeDashboardNotificationHolder)!!
                        .setOnClickListener(BookingRequestClickListener(fragment, notificationDTO))
                }
                BaseNotification.ObjectType.CURRENT_DRIVER_BOOKING_DTO -> {
                    val notification = notificationDTO as CurrentDriverBookingDto
                    message = fragment.context?.let { LanguageUtils.translateResource(it, R.string.share_dashboard_text_6) }
                    val userId: String = notification.user.id
                    val initials: String = Utils.initials(notification.user.firstName, notification.user.lastName)
                    fragment.setNotificationWithImageActive(message, R.drawable.ic_notification_user, userId, initials)
                    // Marks the home-zone and damage tiles as busy during an active share, undoing
                    // the reset done in OrdersCallback. The banner gets an empty click listener,
                    // so tapping it does nothing.
                    fragment.setTilesActiveDuringActiveShare(true)
                    fragment.requireView().findViewById<LinearLayout>(AppResourceIds.Ids.shadeDashboardNotificationHolder)!!
                        .setOnClickListener(View.OnClickListener { })
                }
                BaseNotification.ObjectType.UPCOMING_RENTAL_DTO -> {
                    val nextRental = notificationDTO as BookingDTO
                    val sessionManager: SessionManager = SessionManager.getInstance(fragment.context)
                    val customer: Customer = sessionManager.customer
                    // The start time is formatted with the stored customer's locale, so this
                    // branch relies on VehicleDataCallback or an earlier session having saved a
                    // customer.
                    val startAt = Utils.formatDateWithLocale(nextRental.startAt, "EEEE, dd.MM.yyyy HH:mm", customer.locale)
                    val context: Context? = fragment.context
                    if (context != null) {
                        val template: String = LanguageUtils.translateResource(context, R.string.share_dashboard_template_3)
                        val args = arrayOf<String>(
                            startAt,
                            nextRental.user.firstName + " " + nextRental.user.lastName
                        )
                        // Placeholders are filled in order: the first "%@" gets the formatted
                        // start time and the second the user's first and last name.
                        message = PlaceholderUtils.replaceEach(template, "%@", args)
                    }
                    val userId: String = nextRental.user.id
                    val initials: String = Utils.initials(nextRental.user.firstName, nextRental.user.lastName)
                    fragment.setNotificationWithImageActive(message, R.drawable.ic_notification_rental, userId, initials)
                    fragment.requireView().findViewById<LinearLayout>(AppResourceIds.Ids.shadeDashboardNotificationHolder)!!
                        .setOnClickListener(NextRentalClickListener(fragment, nextRental))
                }
                BaseNotification.ObjectType.VEHICLE_PERMISSION_REQUESTS_DTO -> {
                    // A text-only banner: no photo or initials, only the translated text and the
                    // booking-request icon. A tap opens the users tile.
                    fragment.setNotificationActive(
                        true,
                        fragment.context?.let { LanguageUtils.translateResource(it, R.string.share_dashboard_text_7) },
                        R.drawable.ic_notification_booking_request
                    )
                    fragment.requireView().findViewById<LinearLayout>(AppResourceIds.Ids.shadeDashboardNotificationHolder)!!
                        .setOnClickListener(VehiclePermissionClickListener(fragment))
                }
                BaseNotification.ObjectType.PAYMENT_RESERVED_DTO -> {
                    val paymentNotification = notificationDTO as PaymentReservedDTO
                    val sessionManager: SessionManager = SessionManager.getInstance(fragment.context)
                    val customer: Customer = sessionManager.customer
                    // The date pattern has no time part, unlike the upcoming-rental branch.
                    val date = Utils.formatDateWithLocale(paymentNotification.date, "EEEE, dd.MM.yyyy", customer.locale)
                    val context: Context? = fragment.context
                    if (context != null) {
                        val template: String = LanguageUtils.translateResource(context, R.string.share_dashboard_template_2)
                        val args = arrayOf<String>(
                            paymentNotification.totalPrice.amount,
                            paymentNotification.totalPrice.currency,
                            date
                        )
                        // The three "%@" placeholders get, in order, the amount, the currency and
                        // the formatted date.
                        message = PlaceholderUtils.replaceEach(template, "%@", args)
                    }
                    val userId: String = paymentNotification.user.id
                    val initials: String = Utils.initials(
                        paymentNotification.user.firstName,
                        paymentNotification.user.lastName
                    )
                    fragment.setNotificationWithImageActive(message, R.drawable.ic_notification_booking_request, userId, initials)
                    fragment.requireView().findViewById<LinearLayout>(AppResourceIds.Ids.shadeDashboardNotificationHolder)!!
                        .setOnClickListener(PaymentReservedClickListener(fragment, paymentNotification))
                }
                else -> {
                    // Unknown types show the translated type name
                    fragment.setNotificationActive(
                        true,
                        fragment.context?.let { LanguageUtils.translateKey(it, notificationTypeEnum.toString()) },
                        R.drawable.ic_notification_user
                    )
                    fragment.requireView().findViewById<LinearLayout>(AppResourceIds.Ids.shadeDashboardNotificationHolder)!!
                        .setOnClickListener(View.OnClickListener { })
                }
            }
        }
    }
}
