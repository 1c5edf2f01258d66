// Stand-in for com.google.android.libraries.places.api.net.PlacesClient (Places SDK): asks the backend
// stand-in's place data (GET places/autocomplete and places/details on the "readyto.backend" address).
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class PlacesClient {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        TaskCompletionSource<FindAutocompletePredictionsResponse> source = new TaskCompletionSource<>();
        EXECUTOR.execute(() -> {
            try {
                String query = "places/autocomplete?input=" + URLEncoder.encode(request.query == null ? "" : request.query, "UTF-8");
                if (request.origin != null) query += "&lat=" + request.origin.latitude + "&lng=" + request.origin.longitude;
                JSONArray array = new JSONObject(get(query)).getJSONArray("predictions");
                List<AutocompletePrediction> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    list.add(new AutocompletePrediction(o.getString("placeId"), o.getString("primaryText"), o.optString("secondaryText"),
                            o.has("distanceMeters") ? o.getInt("distanceMeters") : null));
                }
                source.setResult(new FindAutocompletePredictionsResponse(list));
            } catch (Exception e) {
                source.setException(e instanceof ApiException ? e : new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR, e.toString())));
            }
        });
        return source.getTask();
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        TaskCompletionSource<FetchPlaceResponse> source = new TaskCompletionSource<>();
        EXECUTOR.execute(() -> {
            try {
                // The requested place fields are ignored and every field is filled; the real SDK
                // returns only the fields named in the request.
                JSONObject o = new JSONObject(get("places/details?placeId=" + URLEncoder.encode(request.getPlaceId(), "UTF-8")));
                source.setResult(new FetchPlaceResponse(new Place(o.getString("id"), o.getString("name"), o.optString("address"),
                        new LatLng(o.getDouble("lat"), o.getDouble("lng")))));
            } catch (Exception e) {
                source.setException(e instanceof ApiException ? e : new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR, e.toString())));
            }
        });
        return source.getTask();
    }

    private static String get(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("readyto.backend") + "/" + path).openConnection();
        int code = connection.getResponseCode();
        if (code == 404) throw new ApiException(new Status(9011, "NOT_FOUND"));
        if (code != 200) throw new ApiException(new Status(CommonStatusCodes.ERROR, "HTTP " + code));
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toString("UTF-8");
        }
    }
}
