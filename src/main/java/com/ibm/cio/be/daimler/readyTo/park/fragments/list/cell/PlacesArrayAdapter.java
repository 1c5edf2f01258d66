/*
 * Shows place search results in a list, one row per PlaceResultHolder, each with a name, a detail
 * line and an icon. The text the user typed is kept as searchedText, and each row passes it to
 * AppUtils to bold the matching part of both lines. A holder comes either from a saved search,
 * which carries coordinates, or from a place ID, whose coordinates are set later.
 */
package com.ibm.cio.be.daimler.readyTo.park.fragments.list.cell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.general.utils.AppUtils;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.NewSearch;

import java.util.List;

public class PlacesArrayAdapter extends ArrayAdapter<PlacesArrayAdapter.PlaceResultHolder> {

    private final Context context;
    /**
     * The list as passed in, not a copy; getView reads rows from it by position.
     */
    private final List<PlaceResultHolder> values;
    private String searchedText = "";

    public PlacesArrayAdapter(Context context, int id, List<PlaceResultHolder> values, String type) {

        super(context, id, values);
        this.context = context;
        this.values = values;
        // The last constructor argument becomes the initial searched text.
        setSearchedText(type);
    }

    public String getSearchedText() {
        return searchedText;
    }

    public void setSearchedText(String searchedText) {
        this.searchedText = searchedText;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView;
        // A new row is inflated on every call; convertView is not reused.
        rowView = inflater.inflate(R.layout.park_search_list_cell, parent, false);

        TextView nameTextView = (TextView) rowView
                .findViewById(R.id.searchListName);

        TextView searchListDetail = (TextView) rowView
                .findViewById(R.id.searchListDetail);

        ImageView historyIconImage = rowView.findViewById(R.id.recent_search_icon);


        nameTextView.setText(values.get(position).primaryText);
        searchListDetail.setText(values.get(position).description);

        AppUtils.makeBoldTheMentionedText(searchedText, nameTextView, context);
        AppUtils.makeBoldTheMentionedText(searchedText, searchListDetail, context);

        // special values 1 and 2 both show the home icon. Anything else, including the default -1
        // of place-ID results, shows the place icon.
        switch (values.get(position).special) {
            case 1:
                historyIconImage.setImageResource(R.drawable.ic_home);
                break;
            case 2:
                historyIconImage.setImageResource(R.drawable.ic_home);
                break;
            default:
                historyIconImage.setImageResource(R.drawable.ic_place);
                break;
        }

        return rowView;
    }

    public static class PlaceResultHolder {
        private LatLng latLng;
        public String placeID;
        public String description;
        public String primaryText;
        public int special = -1;

        public PlaceResultHolder(String mainText, String secondaryText, NewSearch newSearch, int special) {
            this.special = special;
            this.primaryText = mainText;
            this.description = secondaryText;
            // Builds the LatLng from the saved search's geometry lat and lon, so newSearch and its
            // geometry must be non-null.
            this.latLng = new LatLng(newSearch.getGeometry().getLat(), newSearch.getGeometry().getLon());
        }

        /**
         * Leaves latLng null and special at -1 until setLatLng supplies coordinates.
         */
        public PlaceResultHolder(String mainText, String secondaryText, String placeID) {
            this.primaryText = mainText;
            this.description = secondaryText;
            this.placeID = placeID;
        }

        public LatLng getLatLng() {
            return latLng;
        }

        public void setLatLng(LatLng latlng) {
            latLng = latlng;
        }

        @Override
        public String toString() {
            // ArrayAdapter turns items into text through toString, so the description is what its
            // built-in filtering matches against.
            return description;
        }
    }
}
