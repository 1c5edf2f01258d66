// Stand-in for com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest (Places SDK).
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.LocationBias;
import com.google.android.libraries.places.api.model.TypeFilter;

public final class FindAutocompletePredictionsRequest {
    final String query;
    final LatLng origin;

    private FindAutocompletePredictionsRequest(String query, LatLng origin) {
        this.query = query;
        this.origin = origin;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getQuery() { return query; }
    public LatLng getOrigin() { return origin; }

    public static final class Builder {
        private String query;
        private LatLng origin;

        public Builder setQuery(String query) { this.query = query; return this; }
        public Builder setOrigin(LatLng origin) { this.origin = origin; return this; }
        /**
         * Location bias, session token, type filter and country are accepted but thrown away, so
         * they never reach the request; the real request keeps them and sends them with the query.
         */
        public Builder setLocationBias(LocationBias bias) { return this; }
        public Builder setSessionToken(AutocompleteSessionToken token) { return this; }
        public Builder setTypeFilter(TypeFilter filter) { return this; }
        public Builder setCountry(String country) { return this; }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(query, origin);
        }
    }
}
