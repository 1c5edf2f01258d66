/*
 * Shows a driver's name, email, initials, photo and a group label from session LiveData, and lets
 * the user remove that driver after a confirmation dialog. initialize reads the group index
 * argument and hooks two observers to session data. One observer fills the profile fields and
 * stores the owner id in userID, which photo loading later reads; the other styles the
 * bookingItemType label. The delete button opens a two-choice dialog, and its negative button
 * sends the remove request; on success the screen goes back and the current assignment is dropped
 * from the session's list. Views are looked up through a per-view cache that onDestroyView
 * empties.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.ui.dialogs.MessageDialog;
import com.obvetix.readyto.ui.dialogs.TwoChoiceMessageDialog;
import com.obvetix.uikit.controls.widgets.CustomButton;
import com.obvetix.uikit.controls.widgets.CustomTextView;
import com.ixtatia.ldsso.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Shows one driver's profile from the current vehicle permission. It listens to the two-choice
 * dialog so that confirming the delete dialog ends in onNegativeButtonClicked.
 */
public final class DriverProfileFragment extends BaseInviteFragment implements TwoChoiceMessageDialog.Listener {
    /**
     * Single shared holder for the factory; its byte constructor only delegates to the private
     * one.
     */
    public static final Companion companion = new Companion((byte) 0);
    /**
     * Chooses the label styling: 0 selects the first-group look and any other value the
     * other-group look; it is set from the arguments in initialize.
     */
    private int groupIndex;
    /**
     * Maps view ids to views found in the current view hierarchy; it is created on first use and
     * emptied in onDestroyView.
     */
    private HashMap viewCache;
    /**
     * Owner id of the shown assignment, written by VehiclePermissionObserver before the photo is
     * requested; it stays empty until the first assignment arrives.
     */
    private String userID = "";

    /**
     * These static accessors let the nested observer and listener classes read and write this
     * fragment's private state through one explicit reference.
     */
    public static final void setUserID(DriverProfileFragment driverProfileFragment, String userID) {
        driverProfileFragment.userID = userID;
    }

    public static final String baseUserIdOf(DriverProfileFragment driverProfileFragment) {
        return driverProfileFragment.getBaseUserId();
    }

    public static final int getGroupIndex(DriverProfileFragment driverProfileFragment) {
        return driverProfileFragment.groupIndex;
    }

    /**
     * Does nothing, so only the negative button of the delete dialog leads to a request.
     */
    @Override
    public final void onPositiveButtonClicked(int i) {
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_driver_profile;
    }

    @Override
    public final void initialize(Context context, Bundle bundle) {
        // Without arguments, or with the key absent, groupIndex stays 0 and the first-group
        // styling applies.
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            this.groupIndex = arguments.getInt("KEY_GROUP_INDEX", 0);
        }
        SessionManager instance = SessionManager.getInstance(getContext());
        // Both observers are bound to the view lifecycle, so they stop receiving updates once the
        // view is destroyed.
        instance.getAttachmentLiveData().observe(getViewLifecycleOwner(), new VehiclePermissionObserver(this));
        SessionManager instance2 = SessionManager.getInstance(getContext());
        instance2.getItemListLiveData().observe(getViewLifecycleOwner(), new GroupPaymentObserver(this));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((CustomButton) findCachedViewById(AppResourceIds.Ids.deleteUser)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // This only opens the confirmation dialog; the request is sent from
                // onNegativeButtonClicked.
                showDeleteUserDialog(DriverProfileFragment.this);
            }
        });
    }

    // Removes the driver's permission after the user confirmed the dialog
    @Override
    public final void onNegativeButtonClicked(int i) {
        SessionManager instance = SessionManager.getInstance(getContext());
        androidx.lifecycle.MutableLiveData<VehicleAssignment> vehiclePermissionLiveData = instance.getAttachmentLiveData();
        // The assignment currently shown; its owner supplies the customer id sent with the
        // request.
        VehicleAssignment value = vehiclePermissionLiveData.getValue();
        VehiclePermissionCustomer vehiclePermissionCustomer = value.owner;
        // Progress is shown before the asynchronous call and hidden again in both callbacks.
        showProgress();
        Context context = getContext();
        SessionManager instance2 = SessionManager.getInstance(getContext());
        String customerReference = instance2.getCustomerReference();
        // Sends the owner's id, the base user id and the session's customer reference; the result
        // arrives in the callback below.
        RemoteApi.removeUser(context, customerReference, "readyToShare", vehiclePermissionCustomer.getId(), getBaseUserId(), new Callback2() {
            @Override
            public final void onSuccess(Object o) {
                Boolean success = (Boolean) o;
                DriverProfileFragment.this.hideProgress();
                // A false result or a detached fragment only hides the progress and leaves the
                // screen and the session list unchanged.
                if (success && DriverProfileFragment.this.getActivity() != null) {
                    FragmentActivity activity = DriverProfileFragment.this.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    SessionManager instance = SessionManager.getInstance(DriverProfileFragment.this.getContext());
                    androidx.lifecycle.MutableLiveData<VehicleAssignment> vehiclePermissionLiveData = instance.getAttachmentLiveData();
                    VehicleAssignment vehiclePermission = vehiclePermissionLiveData.getValue();
                    SessionManager instance2 = SessionManager.getInstance(DriverProfileFragment.this.getContext());
                    androidx.lifecycle.MutableLiveData<List<VehicleAssignment>> vehiclePermissionsLiveData = instance2.getAttachmentsLiveData();
                    List<VehicleAssignment> list = vehiclePermissionsLiveData.getValue();
                    // Removes the current assignment from the session list by equality, then sets
                    // the same list back so observers of the list are notified; a null list is set
                    // back as null.
                    if (list != null) {
                        list.remove(vehiclePermission);
                    }
                    SessionManager instance3 = SessionManager.getInstance(DriverProfileFragment.this.getContext());
                    androidx.lifecycle.MutableLiveData<List<VehicleAssignment>> vehiclePermissionsLiveData2 = instance3.getAttachmentsLiveData();
                    vehiclePermissionsLiveData2.setValue(list);
                }
            }

            @Override
            public final void onFailure(Throwable t) {
                DriverProfileFragment.this.hideProgress();
                // The error dialog needs the child fragment manager, so it is only shown while the
                // fragment is still added.
                if (DriverProfileFragment.this.isAdded()) {
                    MessageDialog.showMessage(DriverProfileFragment.this.getChildFragmentManager(), t.getMessage());
                }
            }
        });
    }

    /**
     * Reacts to the session item list of CostBreakdown entries by choosing the background, text
     * and text colour of the bookingItemType label.
     */
    public static final class GroupPaymentObserver<T> implements androidx.lifecycle.Observer {
        final DriverProfileFragment this$0;

        GroupPaymentObserver(DriverProfileFragment driverProfileFragment) {
            this.this$0 = driverProfileFragment;
        }

        @Override
        public final void onChanged(Object o) {
            List list = (List) o;
            // A null or empty list leaves the label untouched.
            if (list != null && (!list.isEmpty())) {
                // A single entry without a payment id means no payment group is set up
                if (list.size() == 1) {
                    CostBreakdown groupPayment = (CostBreakdown) list.get(0);
                    if (groupPayment.getTitle() == null) {
                        return;
                    }
                }
                Drawable drawable = null;
                // Example: newInstance(0) gives the first-group background, driver_profile_text
                // and charcoalGrey, while newInstance(2) takes the branch below with the
                // other-group background, driver_profile_text_2 and tile_inactive_background.
                if (DriverProfileFragment.getGroupIndex(this.this$0) == 0) {
                    CustomTextView customTextView = (CustomTextView) this.this$0.findCachedViewById(AppResourceIds.Ids.bookingItemType);
                    Context context = this.this$0.getContext();
                    // With no context the background and the text are set to null rather than
                    // skipped, and the text colour is left as it was.
                    if (context != null) {
                        drawable = context.getDrawable(R.drawable.bg_booking_type_first_group);
                    }
                    customTextView.setBackground(drawable);
                    CustomTextView customTextView2 = (CustomTextView) this.this$0.findCachedViewById(AppResourceIds.Ids.bookingItemType);
                    Context context2 = this.this$0.getContext();
                    customTextView2.setText(context2 != null ? LanguageUtils.translateResource(context2, R.string.driver_profile_text) : null);
                    Context context3 = this.this$0.getContext();
                    if (context3 != null) {
                        int color = context3.getColor(R.color.charcoalGrey);
                        ((CustomTextView) this.this$0.findCachedViewById(AppResourceIds.Ids.bookingItemType)).setTextColor(color);
                        return;
                    }
                    return;
                }
                CustomTextView customTextView3 = (CustomTextView) this.this$0.findCachedViewById(AppResourceIds.Ids.bookingItemType);
                Context context4 = this.this$0.getContext();
                if (context4 != null) {
                    drawable = context4.getDrawable(R.drawable.bg_booking_type_other_group);
                }
                customTextView3.setBackground(drawable);
                CustomTextView customTextView4 = (CustomTextView) this.this$0.findCachedViewById(AppResourceIds.Ids.bookingItemType);
                Context context5 = this.this$0.getContext();
                customTextView4.setText(context5 != null ? LanguageUtils.translateResource(context5, R.string.driver_profile_text_2) : null);
                Context context6 = this.this$0.getContext();
                if (context6 != null) {
                    int color2 = context6.getColor(R.color.tile_inactive_background);
                    ((CustomTextView) this.this$0.findCachedViewById(AppResourceIds.Ids.bookingItemType)).setTextColor(color2);
                }
            }
        }
    }

    // Asks for confirmation before the driver is removed
    public static final void showDeleteUserDialog(DriverProfileFragment driverProfileFragment) {
        SessionManager instance = SessionManager.getInstance(driverProfileFragment.getContext());
        androidx.lifecycle.MutableLiveData<VehicleAssignment> vehiclePermissionLiveData = instance.getAttachmentLiveData();
        VehicleAssignment value = vehiclePermissionLiveData.getValue();
        VehiclePermissionCustomer vehiclePermissionCustomer = value.owner;
        Context context = driverProfileFragment.getContext();
        String translation = LanguageUtils.translateResource(context, R.string.invite_user_details_dialog_message);
        Object[] objArr = new Object[2];
        objArr[0] = vehiclePermissionCustomer.getFirstName();
        objArr[1] = vehiclePermissionCustomer.getLastName();
        // Joins the owner's names with one space, e.g. first "A" and last "B" give "A B", which is
        // then placed into the translated message's format specifier.
        String format = String.format("%s %s", Arrays.copyOf(objArr, 2));
        Object[] objArr2 = {format};
        String format2 = String.format(translation, Arrays.copyOf(objArr2, objArr2.length));
        // The dialog is added to the child fragment manager under the tag "deleteUser".
        TwoChoiceMessageDialog.newInstanceWithTitleString(R.drawable.ic_dialog_delete_user, format2, LanguageUtils.translateResource(context, R.string.invite_user_details_dialog_button), R.string.two_choice_message_button, R.string.two_choice_message_button_2, 1).show(driverProfileFragment.getChildFragmentManager(), "deleteUser");
    }

    /**
     * Fills the name, email and initials from the assignment's owner, then stores the owner id and
     * asks ImageCache to cache that owner's photo.
     */
    public static final class VehiclePermissionObserver<T> implements androidx.lifecycle.Observer {
        final DriverProfileFragment this$0;

        VehiclePermissionObserver(DriverProfileFragment driverProfileFragment) {
            this.this$0 = driverProfileFragment;
        }

        @Override
        public final void onChanged(Object o) {
            VehicleAssignment vehiclePermission = (VehicleAssignment) o;
            VehiclePermissionCustomer vehiclePermissionCustomer = vehiclePermission.owner;
            CustomTextView customTextView = (CustomTextView) this.this$0.findCachedViewById(AppResourceIds.Ids.userFullName);
            customTextView.setText(Utils.joinNames(vehiclePermissionCustomer.getFirstName(), vehiclePermissionCustomer.getLastName()));
            CustomTextView customTextView2 = (CustomTextView) this.this$0.findCachedViewById(AppResourceIds.Ids.userEmail);
            customTextView2.setText(vehiclePermissionCustomer.getEmail());
            CustomTextView customTextView3 = (CustomTextView) this.this$0.findCachedViewById(AppResourceIds.Ids.accountScreensUserInitials);
            customTextView3.setText(Utils.initials(vehiclePermissionCustomer.getFirstName(), vehiclePermissionCustomer.getLastName()));
            DriverProfileFragment driverProfileFragment = this.this$0;
            VehiclePermissionCustomer vehiclePermissionCustomer2 = vehiclePermission.owner;
            String id = vehiclePermissionCustomer2.getId();
            // userID has to be set before the cache call, because the photo reload triggered by
            // the listener reads it.
            DriverProfileFragment.setUserID(driverProfileFragment, id);
            Context context = this.this$0.getContext();
            VehiclePermissionCustomer vehiclePermissionCustomer3 = vehiclePermission.owner;
            ImageCache.cacheUserPhoto(context, vehiclePermissionCustomer3.getId(), DriverProfileFragment.baseUserIdOf(this.this$0), new PhotoCachedListener(this));
        }
    }

    /**
     * Called by ImageCache when a new photo is stored; it reaches the fragment through the
     * observer's reference and reloads the picture.
     */
    public static final class PhotoCachedListener implements ImageCache.OnPhotoCachedListener {
        final VehiclePermissionObserver this$0;

        PhotoCachedListener(VehiclePermissionObserver vehiclePermissionObserver) {
            this.this$0 = vehiclePermissionObserver;
        }

        @Override
        public final void newPhotoCached() {
            DriverProfileFragment.loadProfilePicture(this.this$0.this$0);
        }
    }

    /**
     * Loads the photo for the stored userID into the profile image; it does nothing once the
     * fragment has no context.
     */
    public static final void loadProfilePicture(DriverProfileFragment driverProfileFragment) {
        Context context = driverProfileFragment.getContext();
        if (context != null) {
            ImageCache.loadUserPhoto(context, driverProfileFragment.userID, (ImageView) driverProfileFragment.findCachedViewById(AppResourceIds.Ids.accountScreensProfilePicture));
        }
    }

    /**
     * The index is stored under KEY_GROUP_INDEX, which initialize reads back.
     */
    public static final DriverProfileFragment newInstance(int i) {
        return Companion.newInstance(i);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        /**
         * Keeping the index in the arguments bundle means it is restored with the fragment when
         * the system re-creates it.
         */
        public static DriverProfileFragment newInstance(int i) {
            DriverProfileFragment driverProfileFragment = new DriverProfileFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_GROUP_INDEX", i);
            driverProfileFragment.setArguments(bundle);
            return driverProfileFragment;
        }
    }

    /**
     * Returns the cached view for an id, or looks it up in the current root view on a miss; it
     * returns null while no view exists. A null lookup result is stored, but because null counts
     * as a miss it is looked up again next time.
     */
    public final View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache keeps a re-created view from receiving views of the destroyed
        // hierarchy.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }
}
