/*
 * Connects Android Auto search callbacks to the Google Places API. Text of three or more
 * characters, typed or submitted, requests autocomplete predictions biased to a fixed bounding
 * box. Each prediction becomes a SearchItem whose extras carry the place ID, and the list goes to
 * the listener's SearchController. When an item is selected, the place ID is read back from its
 * extras, the place's coordinates are fetched, and the result is passed to the listener; the
 * searched flag is set at that point. Lines are appended to searchLog.txt only while external
 * storage write permission is granted.
 */
package com.ibm.cio.be.daimler.readyTo.auto.search;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.google.android.apps.auto.sdk.SearchCallback;
import com.google.android.apps.auto.sdk.SearchItem;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.general.utils.ReadyToLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TextSearchManager extends SearchCallback {
    /**
     * The Bundle key shared by bundlePlaceId, which writes the ID into each SearchItem, and
     * placeIdFromBundle, which reads it back on selection. Both must use the same key for
     * selection to find the ID.
     */
    private static final String KEY_PLACE_ID = "placeId";
    private static final String KEY_STATION_DISTANCE = "stationDistance";

    public static final String TAG = "Place API Android Auto";

    /**
     * Also exposed through isSearched and setSearched. It becomes true as soon as an item with
     * extras is selected, before the fetch result arrives, and only setSearched clears it.
     */
    public boolean searched = false;

    private OnSearchItemSelectedListener onSearchItemSelectedListener;

    public TextSearchManager (OnSearchItemSelectedListener onSearchItemSelectedListener) {
        this.onSearchItemSelectedListener = onSearchItemSelectedListener;
    }

    /**
     * Queries shorter than three characters send nothing: "Be" makes no request while "Ber" does.
     * A null query throws on length().
     */
    @Override
    public void onSearchTextChanged(String query) {
        if (query.length() >= 3) {
            getAutocomplete(query);
        }
    }

    /**
     * Uses the same three-character threshold as onSearchTextChanged, and returns false whatever
     * the query.
     */
    @Override
    public boolean onSearchSubmitted(String query) {
        if (query.length() >= 3) {
            getAutocomplete(query);
        }
        return false;
    }

    @Override
    public void onSearchItemSelected(SearchItem item) {

        // This permission check guards every file write in this class. Without
        // WRITE_EXTERNAL_STORAGE nothing reaches searchLog.txt, but the search continues.
        if (onSearchItemSelectedListener.getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            ReadyToLogger.writeToFile("\n searchItemSelected \n" + "item == null? : " + (item == null) +
                    "" + "searchController null? :" + (onSearchItemSelectedListener.getSearchController() == null), "searchLog.txt");

        // The place ID lives in the extras, so a null item or an item without extras is ignored
        // and the flag stays unchanged.
        if (item != null && item.getExtras() != null) {

            searched = true;

            // Only the ID, name and coordinates are requested, and the success path uses only the
            // coordinates.
            List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);

            // Construct a request object, passing the place ID and fields array.
            FetchPlaceRequest request = FetchPlaceRequest.newInstance(placeIdFromBundle(item.getExtras()), fields);

            // A new PlacesClient is created from the listener's context on each selection. Places
            // must already be initialized for createClient to succeed.
            PlacesClient placesClient = Places.createClient(onSearchItemSelectedListener.getContext());

            // The fetch runs as an asynchronous Task, so this method returns before the listener
            // receives the position.
            placesClient.fetchPlace(request).addOnSuccessListener((OnSuccessListener<FetchPlaceResponse>) response -> {
                Place place = response.getPlace();

                onSearchItemSelectedListener.onSearchItemSelected(place.getLatLng());

                if (onSearchItemSelectedListener.getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                    ReadyToLogger.writeToFile("\n searchItemSelected called", "searchLog.txt");

            }).addOnFailureListener((OnFailureListener) e -> {
                // Only ApiException (place not found) is logged. Other failures end without a log entry or
                // callback.
                if (e instanceof ApiException) {
                    Log.e(TAG, "Place not found: " + e.getMessage());

                    if (onSearchItemSelectedListener.getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                        ReadyToLogger.writeToFile("\n searchItemSelected exception" + e.getMessage(), "searchLog.txt");
                }
            });
        }
    }

    /**
     * Packs a place ID under KEY_PLACE_ID so that placeIdFromBundle can recover it from the
     * selected item.
     */
    private Bundle bundlePlaceId(String placeId) {
        Bundle b = new Bundle();
        b.putString(KEY_PLACE_ID, placeId);
        return b;
    }

    /**
     * A null bundle gives null. A bundle without the key gives the default passed to getString
     * instead of null.
     */
    private String placeIdFromBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }

        return bundle.getString(KEY_PLACE_ID, "");
    }

    /**
     * Does nothing when the listener's context is null. A fresh session token is built on every
     * call, so each qualifying keystroke starts a new autocomplete session rather than continuing
     * one.
     */
    public void getAutocomplete(CharSequence constraint) {
        if (onSearchItemSelectedListener.getContext() != null) {

            AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();

            // Bias the predictions towards a fixed area roughly covering Europe
            RectangularBounds bounds = RectangularBounds.newInstance(new LatLng(33.73634187890951,-14.944761422479814), new LatLng(73.6198942247476,58.883363577520186));

            FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                    .setLocationBias(bounds)
                    .setSessionToken(token)
                    .setQuery(constraint.toString())
                    .build();

            // As with selection, each request gets its own client from the listener's context.
            PlacesClient placesClient = Places.createClient(onSearchItemSelectedListener.getContext());

            placesClient.findAutocompletePredictions(request).addOnSuccessListener((OnSuccessListener<FindAutocompletePredictionsResponse>) response -> {

                // The list is sized to the number of predictions. No predictions gives an empty
                // list, which is still sent to the controller.
                List<SearchItem> items = new ArrayList<>(response.getAutocompletePredictions().size());
                for (AutocompletePrediction autocompletePrediction : response.getAutocompletePredictions()) {
                    Log.i(TAG, autocompletePrediction.getPlaceId());
                    // getPrimaryText(null) passes no style, so the text comes back plain. The
                    // primary text becomes the item title and the full text the subtitle, and
                    // every item gets type 0 and the same location icon.
                    Log.i(TAG, autocompletePrediction.getPrimaryText(null).toString());

                    items.add(
                            new SearchItem.Builder()
                                    .setType(0)
                                    .setExtras(bundlePlaceId(autocompletePrediction.getPlaceId()))
                                    .setTitle(autocompletePrediction.getPrimaryText(null).toString())
                                    .setSubtitle(autocompletePrediction.getFullText(null).toString())
                                    .setIconResId(R.drawable.aa_list_location)
                                    .build());
                }
                // Each response hands its complete list to the controller in a single call.
                onSearchItemSelectedListener.getSearchController().setSearchItems(items);
                if (onSearchItemSelectedListener.getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                    ReadyToLogger.writeToFile("\n result size: " + items.size() + "\n SearchController == null? : " + (onSearchItemSelectedListener.getSearchController() == null), "searchLog.txt");

            }).addOnFailureListener((OnFailureListener) e -> {
                // Follows the selection failure handler: only ApiException is logged, to Logcat
                // and, with permission, to the file.
                if (e instanceof ApiException) {
                    Log.e(TAG, "Place not found: " + e.getMessage());

                    if (onSearchItemSelectedListener.getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                        ReadyToLogger.writeToFile("\n " + "Place not found: " + e.getMessage(), "searchLog.txt");
                }
            });
        }
    }

    public boolean isSearched() {
        return searched;
    }

    public void setSearched(boolean searched) {
        this.searched = searched;
    }
}
