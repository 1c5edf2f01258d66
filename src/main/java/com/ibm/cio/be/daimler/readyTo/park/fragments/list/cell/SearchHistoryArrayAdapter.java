/*
 * Lists a user's recent searches under a header row and lets each entry open a small pop-up to
 * share or delete it. Row 0 is the header and row n shows entry n-1, so every index into values is
 * shifted by one. At most one pop-up is tracked in mPopupWindow: building any row closes it, and
 * the share and delete buttons close it after acting. Deletion goes through CommonNetworkingTasks
 * with the history type given at construction.
 */
package com.ibm.cio.be.daimler.readyTo.park.fragments.list.cell;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.general.common.features.CommonNetworkingTasks;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.NewSearch;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;

import java.util.List;

public class SearchHistoryArrayAdapter extends ArrayAdapter<NewSearch> {
    public static int OFFSETX = -450;
    public static int OFFSETY = -100;
    public static int INVERTED_OFFSETY = -275;
    /**
     * Kept by reference, so changes made elsewhere to this list show on the next getCount and
     * getView.
     */
    private final List<NewSearch> values;
    private final Context context;
    private final Activity mActivity;
    private ListView list = null;
    private PopupWindow mPopupWindow;
    /**
     * Passed unchanged to deleteSearchHistory to say which history an entry is deleted from.
     */
    private String searchHistoryType;

    public SearchHistoryArrayAdapter(Activity a, int textViewResourceId,
                                     List<NewSearch> newSearches, String searchHistoryType) {
        super(a.getApplicationContext(), textViewResourceId, newSearches);
        mActivity = a;
        this.context = a.getApplicationContext();
        this.values = newSearches;
        this.searchHistoryType = searchHistoryType;
    }

    // one extra row for the header
    @Override
    public int getCount() {
        // A null or empty list gives 0 rows, not a lone header; three searches give four rows.
        return values != null && values.size() > 0
                ? values.size() + 1 : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (mPopupWindow != null) {
            // Building any row, as happens while the list redraws, closes an open pop-up so it is
            // not left over a changing list.
            mPopupWindow.dismiss();
        }
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView;
        if (position == 0) {
            rowView = inflater.inflate(R.layout.park_search_history_list_header_cell, parent, false);
            TextView header = rowView.findViewById(R.id.specificListMainText);
            header.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/forsmartnextregular.otf"));
            header.setText(mActivity.getResources().getString(R.string.general_recentSearches));
        } else {
            rowView = inflater.inflate(R.layout.park_search_history_list_cell, parent, false);
            // Skips the header: position 1 maps to entry 0.
            int newPos = position - 1;
            TextView nameTextView = rowView
                    .findViewById(R.id.searchListName);
            nameTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/forsmartnextregular.otf"));

            TextView detailTextView = rowView
                    .findViewById(R.id.searchListDetail);
            detailTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/forsmartnextregular.otf"));
            // With no address, both lines keep the layout's default text.
            if (values.get(newPos).getAddress() != null) {
                nameTextView.setText(values.get(newPos).getAddress().getName());
                detailTextView.setText(values.get(newPos).getAddress().getStreet());
            }

            View moreIcon = rowView.findViewById(R.id.searchHistoryMoreIcon);

            moreIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the shifted index so the pop-up acts on the entry this row shows.
                    inflateShareDeletePopUp(newPos, moreIcon);
                }
            });
        }
        return rowView;
    }

    public void inflateShareDeletePopUp(int position, View moreIcon) {
        LayoutInflater mLayoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, since the PopupWindow provides its own container.
        View popupContent = mLayoutInflater.inflate(R.layout.park_share_pop_up, null);

        popupContent.findViewById(R.id.popup_button_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry is read at click time, so the index must still point at the same
                // search when the button is pressed.
                Commun.shareLocation(values.get(position), mActivity);
                mPopupWindow.dismiss();
            }
        });

        popupContent.findViewById(R.id.popup_button_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The networking helper is given this activity before the delete call.
                CommonNetworkingTasks.setCurrentActivity(mActivity);
                CommonNetworkingTasks.deleteSearchHistory(values.get(position), searchHistoryType, mActivity);
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow = new PopupWindow(popupContent, RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setElevation(5.0f);
        // Being outside-touchable with a non-null transparent background lets a touch outside the
        // pop-up dismiss it.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Anchored just below the more icon of the row that was tapped.
        mPopupWindow.showAsDropDown(moreIcon);
    }
}
