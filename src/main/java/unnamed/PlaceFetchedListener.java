/*
 * Receives the Places fetch result for a chosen suggestion and passes the place's latitude and
 * longitude, together with the home zone fragment, to CurrentPositionListener.setCentre. The
 * fragment and the suggestion text are fixed when the listener is built.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;

/**
 * The fetched place becomes the home zone's centre; its name goes into the location input.
 */
final class PlaceFetchedListener implements OnSuccessListener<FetchPlaceResponse> {
    final ShareRegistrationHomezoneFragment fragment;
    final String name;

    PlaceFetchedListener(ShareRegistrationHomezoneFragment fragment, String name) {
        this.fragment = fragment;
        this.name = name;
    }

    @Override
    public final void onSuccess(FetchPlaceResponse response) {
        LatLng latLng = response.getPlace().getLatLng();
        CurrentPositionListener.setCentre(fragment, latLng.latitude, latLng.longitude);
    }
}
