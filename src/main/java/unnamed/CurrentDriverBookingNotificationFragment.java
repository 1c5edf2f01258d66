/*
 * Shows a notification card for the current driver booking, filling a date label, the driver's
 * name and the booking end date from the fragment's arguments. The three argument values are read
 * lazily on first use, and onViewCreated pulls them and writes them into views found through
 * findCachedView. findCachedView keeps a per-id map of views, which onDestroyView empties so a
 * recreated view hierarchy is looked up afresh.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvetix.uikit.controls.widgets.CustomTextView;

import java.util.HashMap;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class CurrentDriverBookingNotificationFragment extends SimpleNotificationFragment {

    /**
     * Reads the end date from the arguments on the first getValue call; LazyKt.lazy keeps that
     * result, null included, so later changes to the arguments are not seen. Missing arguments
     * yield null instead of an exception.
     */
    private final Lazy endDateLazy = LazyKt.lazy((Function0) new Function0() {
        @Override
        public final Object invoke() {
            Bundle arguments = CurrentDriverBookingNotificationFragment.this.getArguments();
            if (arguments != null) {
                return arguments.getString("arg_end_date");
            }
            return null;
        }
    });

    /**
     * Same one-time read for the first name; onViewCreated needs it non-null and non-empty before
     * taking its first character.
     */
    private final Lazy driverFirstNameLazy = LazyKt.lazy((Function0) new Function0() {
        @Override
        public final Object invoke() {
            Bundle arguments = CurrentDriverBookingNotificationFragment.this.getArguments();
            if (arguments != null) {
                return arguments.getString("arg_driver_first_name");
            }
            return null;
        }
    });

    /**
     * Only null is rejected for the last name: an empty string passes the check and produces just
     * the initial followed by ". ".
     */
    private final Lazy driverLastNameLazy = LazyKt.lazy((Function0) new Function0() {
        @Override
        public final Object invoke() {
            Bundle arguments = CurrentDriverBookingNotificationFragment.this.getArguments();
            if (arguments != null) {
                return arguments.getString("arg_driver_last_name");
            }
            return null;
        }
    });

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false, so the view is returned unattached and only uses parent for its
        // layout params.
        return inflater.inflate(R.layout.notification_current_driver_booking_view, parent, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);

        CustomTextView textViewDateLabel = (CustomTextView) findCachedView(AppResourceIds.Ids.textViewDateLabel);
        textViewDateLabel.setText(R.string.current_driver_booking_end_date);

        String driverFirstName = (String) driverFirstNameLazy.getValue();
        String driverLastName = (String) driverLastNameLazy.getValue();

        // The empty check guards charAt(0); for example, "Sam" and "Ray" become "S. Ray". If the
        // check fails, the user text keeps whatever the layout gave it.
        if (driverFirstName != null && !driverFirstName.isEmpty() && driverLastName != null) {
            String user = driverFirstName.charAt(0) + ". " + driverLastName;
            CustomTextView textViewUser = (CustomTextView) findCachedView(AppResourceIds.Ids.textViewUser);
            // Throws IllegalStateException when the lookup returns null, for example when the
            // layout lacks this id.
            Intrinsics.checkExpressionValueIsNotNull((Object) textViewUser, "textViewUser");
            textViewUser.setText((CharSequence) user);
        }

        String endDate = (String) endDateLazy.getValue();
        // A missing end date leaves the date text as inflated; a present one is shown exactly as
        // passed, without formatting.
        if (endDate != null) {
            CustomTextView textViewDate = (CustomTextView) findCachedView(AppResourceIds.Ids.textViewDate);
            Intrinsics.checkExpressionValueIsNotNull((Object) textViewDate, "textViewDate");
            textViewDate.setText((CharSequence) endDate);
        }
    }

    private HashMap viewCache;

    @Override // unnamed.SimpleNotificationFragment
    public final View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View result = (View) viewCache.get(id);
        if (result == null) {
            View view = getView();
            if (view == null) {
                return null;
            }
            result = view.findViewById(id);
            viewCache.put(id, result);
        }
        return result;
    }

    @Override
    public final void clearViewCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Emptying the map after the hierarchy is destroyed stops a later onViewCreated from
        // getting views of the old hierarchy.
        clearViewCache();
    }

    /**
     * Property references for the three lazy values, in the same order as the endDateLazy,
     * driverFirstNameLazy and driverLastNameLazy fields.
     */
    static final KProperty[] delegatedProperties = {
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CurrentDriverBookingNotificationFragment.class), "endDate", "getEndDate()Ljava/lang/String;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CurrentDriverBookingNotificationFragment.class), "driverFirstName", "getDriverFirstName()Ljava/lang/String;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CurrentDriverBookingNotificationFragment.class), "driverLastName", "getDriverLastName()Ljava/lang/String;"))
    };

    public static final Companion companion = new Companion((byte) 0);

    /**
     * Has no members; the byte constructor only forwards to the private one, so the static
     * companion field is the only instance made here.
     */
    public static final class Companion {
        public /* synthetic */ Companion(byte defaultMarker) {
            this();
        }

        private Companion() {
        }

    }

}
