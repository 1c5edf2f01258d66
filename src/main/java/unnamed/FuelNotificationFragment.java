/*
 * Fills a fuel notification card with distances to at most two fuel stations, taken from the
 * dashboard data cached in SessionManager. onViewCreated walks dashboard data, fuel service and
 * station list. When there is at least one station, it formats the first and optionally the second
 * distance with formatDistance. Otherwise it shows both slots with empty text. formatDistance
 * picks miles and yards or kilometres and metres by comparing the session customer's mileage unit
 * with MILES. Views come through findCachedView, whose per-id map is cleared in onDestroyView, so
 * lookups belong to the current view hierarchy.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obvetix.readyto.commons.Utils;
import com.obvetix.readyto.models.Customer;
import com.obvetix.uikit.controls.widgets.CustomTextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class FuelNotificationFragment extends SimpleNotificationFragment {

    private final String unitSuffixMeters = "m";
    private final String unitSuffixKilometers = "km";
    private final int metersInKilometers = 1000;

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(parent, "parent");

        // The layout is inflated unattached; parent only supplies layout params.
        return inflater.inflate(R.layout.notification_fuel_view, parent, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);

        SessionManager data = SessionManager.getInstance(getContext());
        Intrinsics.checkExpressionValueIsNotNull((Object) data, "SessionManager.getInstance(context)");
        // Dashboard data is read once per view creation, so the card shows what the session holds
        // at that moment until the view is recreated.
        ServicesResponse dashboardData = data.getDashboardData();

        // Labeled block: the filled path ends with break stations and skips the fallback at its
        // end. A null dashboard, service or list, or an empty list, falls through to that
        // fallback.
        stations:
        {
            if (dashboardData != null) {
                FuelService fuelService = dashboardData.getFuelService();
                if (fuelService != null) {
                    List fuelStations = fuelService.getFuelStations();
                    if (fuelStations != null) {
                        Intrinsics.checkExpressionValueIsNotNull((Object) fuelStations, "it");
                        if (!fuelStations.isEmpty()) {
                            List fuelStationsResult = fuelStations;

                            Object firstStation = fuelStationsResult.get(0);
                            Intrinsics.checkExpressionValueIsNotNull(firstStation, "it[0]");
                            // A null distance makes the next check throw IllegalStateException
                            // instead of falling back to empty slots.
                            Double firstDistance = ((FuelStation) firstStation).getDistance();
                            Intrinsics.checkExpressionValueIsNotNull((Object) firstDistance, "it[0].distance");
                            String fuelStationsDistance = formatDistance(firstDistance.doubleValue());
                            LinearLayout fuelInfoContainer = (LinearLayout) findCachedView(AppResourceIds.Ids.fuelInfoContainer);
                            // Every checkExpressionValueIsNotNull after a findCachedView call
                            // throws IllegalStateException when the lookup gives null, such as an
                            // id absent from the layout.
                            Intrinsics.checkExpressionValueIsNotNull((Object) fuelInfoContainer, "fuelInfoContainer");
                            fuelInfoContainer.setVisibility(View.VISIBLE);

                            ImageView imageViewStation1 = (ImageView) findCachedView(AppResourceIds.Ids.imageViewStation1);
                            Intrinsics.checkExpressionValueIsNotNull((Object) imageViewStation1, "imageViewStation1");
                            imageViewStation1.setVisibility(View.VISIBLE);

                            CustomTextView textViewStationDistance1 = (CustomTextView) findCachedView(AppResourceIds.Ids.textViewStationDistance1);
                            Intrinsics.checkExpressionValueIsNotNull((Object) textViewStationDistance1, "textViewStationDistance1");
                            textViewStationDistance1.setText((CharSequence) fuelStationsDistance);

                            ImageView secondStationImage = (ImageView) findCachedView(AppResourceIds.Ids.imageViewStation2);
                            Intrinsics.checkExpressionValueIsNotNull((Object) secondStationImage, "imageViewStation2");
                            // The second slot is hidden here and then set again in both branches
                            // below, so its state never depends on an earlier bind.
                            secondStationImage.setVisibility(View.GONE);

                            CustomTextView secondStationDistance = (CustomTextView) findCachedView(AppResourceIds.Ids.textViewStationDistance2);
                            Intrinsics.checkExpressionValueIsNotNull((Object) secondStationDistance, "textViewStationDistance2");
                            secondStationDistance.setVisibility(View.GONE);

                            // Only the first two entries are read; a list of five stations still
                            // shows two distances, in list order.
                            if (fuelStationsResult.size() > 1) {
                                Object secondStation = fuelStationsResult.get(1);
                                Intrinsics.checkExpressionValueIsNotNull(secondStation, "it[1]");
                                Double secondDistance = ((FuelStation) secondStation).getDistance();
                                Intrinsics.checkExpressionValueIsNotNull((Object) secondDistance, "it[1].distance");
                                String secondFuelStationDistance = formatDistance(secondDistance.doubleValue());
                                CustomTextView textViewStationDistance2 = (CustomTextView) findCachedView(AppResourceIds.Ids.textViewStationDistance2);
                                Intrinsics.checkExpressionValueIsNotNull((Object) textViewStationDistance2, "textViewStationDistance2");
                                textViewStationDistance2.setText((CharSequence) secondFuelStationDistance);

                                ImageView imageViewStation2 = (ImageView) findCachedView(AppResourceIds.Ids.imageViewStation2);
                                Intrinsics.checkExpressionValueIsNotNull((Object) imageViewStation2, "imageViewStation2");
                                imageViewStation2.setVisibility(View.VISIBLE);

                                CustomTextView textViewStationDistance = (CustomTextView) findCachedView(AppResourceIds.Ids.textViewStationDistance2);
                                Intrinsics.checkExpressionValueIsNotNull((Object) textViewStationDistance, "textViewStationDistance2");
                                textViewStationDistance.setVisibility(View.VISIBLE);
                            } else {
                                ImageView imageViewStation2 = (ImageView) findCachedView(AppResourceIds.Ids.imageViewStation2);
                                Intrinsics.checkExpressionValueIsNotNull((Object) imageViewStation2, "imageViewStation2");
                                imageViewStation2.setVisibility(View.GONE);

                                CustomTextView textViewStationDistance = (CustomTextView) findCachedView(AppResourceIds.Ids.textViewStationDistance2);
                                Intrinsics.checkExpressionValueIsNotNull((Object) textViewStationDistance, "textViewStationDistance2");
                                textViewStationDistance.setVisibility(View.GONE);
                            }
                            break stations;
                        }
                    }
                }
            }

            // No station data: show both station slots with empty distances
            LinearLayout fuelInfoContainer = (LinearLayout) findCachedView(AppResourceIds.Ids.fuelInfoContainer);
            Intrinsics.checkExpressionValueIsNotNull((Object) fuelInfoContainer, "fuelInfoContainer");
            fuelInfoContainer.setVisibility(View.VISIBLE);

            ImageView imageViewStation1 = (ImageView) findCachedView(AppResourceIds.Ids.imageViewStation1);
            Intrinsics.checkExpressionValueIsNotNull((Object) imageViewStation1, "imageViewStation1");
            imageViewStation1.setVisibility(View.VISIBLE);

            CustomTextView textViewStationDistance1 = (CustomTextView) findCachedView(AppResourceIds.Ids.textViewStationDistance1);
            Intrinsics.checkExpressionValueIsNotNull((Object) textViewStationDistance1, "textViewStationDistance1");
            // Both distance texts are cleared. The second distance text's visibility is not
            // touched on this path, so it keeps what the inflated layout set.
            textViewStationDistance1.setText((CharSequence) "");

            ImageView imageViewStation2 = (ImageView) findCachedView(AppResourceIds.Ids.imageViewStation2);
            Intrinsics.checkExpressionValueIsNotNull((Object) imageViewStation2, "imageViewStation2");
            imageViewStation2.setVisibility(View.VISIBLE);

            CustomTextView textViewStationDistance2 = (CustomTextView) findCachedView(AppResourceIds.Ids.textViewStationDistance2);
            Intrinsics.checkExpressionValueIsNotNull((Object) textViewStationDistance2, "textViewStationDistance2");
            textViewStationDistance2.setText((CharSequence) "");
        }

        view.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The root view is forwarded rather than the clicked v; both are the same object
                // because the listener is set on view.
                FuelNotificationFragment.this.onItemClick(view);
            }
        });
    }

    /**
     * Turns a station distance into a label such as "2,5 km" or "500 yd". It reads the customer
     * from SessionManager on every call to choose imperial or metric units, then applies one of
     * four formats. Miles and kilometres use a comma decimal separator regardless of locale. Yards
     * and metres use the default locale's whole-number format.
     */
    private final String formatDistance(double distance) {
        Customer.DistanceUnit distanceUnit = Customer.DistanceUnit.MILES;
        SessionManager data = SessionManager.getInstance(getContext());
        Intrinsics.checkExpressionValueIsNotNull((Object) data, "SessionManager.getInstance(context)");
        Customer customer = data.getCustomer();
        // Throws IllegalStateException when the session holds no customer, so every station
        // distance depends on a customer being present.
        Intrinsics.checkExpressionValueIsNotNull((Object) customer, "SessionManager.getInstance(context).customer");
        String format;
        StringCompanionObject instance;
        // Enum identity check: any unit other than MILES, including a null mileageUnit, takes the
        // metric branches.
        if (distanceUnit == customer.mileageUnit) {
            // The imperial branch works only on the yard value returned by
            // Utils.truncatedMetersToYards; 1760 yards make one mile.
            float yd = Utils.truncatedMetersToYards(distance);
            // Strictly above one mile switches to miles: 2640 yd gives 2640 / 1760 = 1.5 and
            // prints as "1,5 mi". Exactly 1760 yd stays in yards, as "1,760 yd" under an English
            // locale.
            if (yd > 1760.0f) {
                DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
                // The "###.###" pattern has no grouping and at most three fraction digits, and the
                // separator symbol is forced to a comma. So 1.23456 mi prints as "1,235 mi", and
                // 2.0 prints as "2 mi" with no fraction.
                decimalFormatSymbols.setDecimalSeparator(',');
                instance = StringCompanionObject.INSTANCE;

                format = String.format("%s %s", Arrays.copyOf(new Object[]{
                        new DecimalFormat("###.###", decimalFormatSymbols).format(yd / 1760.0d),
                        "mi"}, 2));
                Intrinsics.checkExpressionValueIsNotNull((Object) format, "java.lang.String.format(format, *args)");
            } else {
                instance = StringCompanionObject.INSTANCE;
                Object[] result = new Object[2];
                NumberFormat instance2 = NumberFormat.getNumberInstance();
                Intrinsics.checkExpressionValueIsNotNull((Object) instance2, "it");
                // Whole yards only, rounded by NumberFormat's default half-even mode, so 500.6 yd
                // prints as "501 yd".
                instance2.setMaximumFractionDigits(0);
                result[0] = instance2.format(yd);
                result[1] = "yd";
                format = String.format("%s %s", Arrays.copyOf(result, 2));
                Intrinsics.checkExpressionValueIsNotNull((Object) format, "java.lang.String.format(format, *args)");
            }
        } else if (distance > 1000.0d) {
            StringCompanionObject instance3 = StringCompanionObject.INSTANCE;
            DecimalFormatSymbols decimalFormatSymbols2 = new DecimalFormatSymbols();
            decimalFormatSymbols2.setDecimalSeparator(',');

            format = String.format("%s %s", Arrays.copyOf(new Object[]{
                    new DecimalFormat("###.###", decimalFormatSymbols2).format(distance / 1000.0d),
                    "km"}, 2));
            Intrinsics.checkExpressionValueIsNotNull((Object) format, "java.lang.String.format(format, *args)");
        } else {
            instance = StringCompanionObject.INSTANCE;
            Object[] result = new Object[2];
            NumberFormat instance2 = NumberFormat.getNumberInstance();
            Intrinsics.checkExpressionValueIsNotNull((Object) instance2, "it");
            instance2.setMaximumFractionDigits(0);
            // Whole metres with the locale's grouping, so 842.3 prints as "842 m".
            result[0] = instance2.format(distance);
            result[1] = "m";
            format = String.format("%s %s", Arrays.copyOf(result, 2));
            Intrinsics.checkExpressionValueIsNotNull((Object) format, "java.lang.String.format(format, *args)");
        }
        return format;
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
        // Clearing after the view is destroyed keeps a recreated view from getting views of the
        // old hierarchy out of the cache.
        clearViewCache();
    }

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
