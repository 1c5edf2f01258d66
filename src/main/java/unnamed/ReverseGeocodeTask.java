/*
 * Reverse-geocodes one Location on an AsyncTask background thread and gives the Address to a
 * listener on the main thread. reverseGeocode is the only way to build and start a task. geocode
 * returns null when the context has been collected and the first Geocoder match when there is one.
 * It returns an empty Address for the default locale when there is no match, the location is null
 * or the lookup throws an IOException.
 */
package unnamed;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

public class ReverseGeocodeTask extends AsyncTask<Location, Void, Address> {

    private static final String TAG = "asg";
    /**
     * Held weakly so a running task does not keep its context alive.
     */
    private WeakReference<Context> contextRef;
    private OnAddressFoundListener listener;

    @Override
    protected Address doInBackground(Location... params) {
        // Only the first location is used; reverseGeocode always passes exactly one.
        return geocode(params[0]);
    }

    @Override
    protected void onPostExecute(final Address address) {
        if (listener != null) {
            listener.onAddressFounded(address);
        }
    }

    private ReverseGeocodeTask() {
    }

    public static void reverseGeocode(final Context context, final Location location, final OnAddressFoundListener listener) {
        ReverseGeocodeTask task = new ReverseGeocodeTask();
        task.contextRef = new WeakReference<>(context);
        task.listener = listener;
        // execute runs tasks on AsyncTask's serial executor, so several lookups run one after
        // another.
        task.execute(location);
    }

    private Address geocode(final Location location) {
        final Context context = contextRef == null ? null : contextRef.get();
        if (context == null) {
            return null;
        }

        Geocoder geocoder = new Geocoder(context);
        // This default means a failed or empty lookup still hands back a non-null Address, just
        // one with no fields set.
        Address result = new Address(Locale.getDefault());

        if (location != null) {
            try {
                final List<Address> list = geocoder.getFromLocation(
                        location.getLatitude(), location.getLongitude(), 1);
                if (list != null && !list.isEmpty()) {
                    result = list.get(0);
                }
            } catch (IOException ignored) {
            }
        }

        return result;
    }

    @FunctionalInterface
    public interface OnAddressFoundListener {
        void onAddressFounded(Address address);
    }
}
