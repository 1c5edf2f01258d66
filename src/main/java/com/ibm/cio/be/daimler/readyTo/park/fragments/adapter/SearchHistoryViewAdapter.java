/*
 * Lists past searches from NewSearch entries in a RecyclerView, using one cell layout for every
 * row, and offers a popup per row to share or delete that search. The adapter copies the list it
 * is given and owns the copy: a delete removes the entry from it and notifies the view so later
 * positions shift. inflateShareDeletePopUp builds a new popup on each call and stores it in
 * mPopupWindow so its buttons can dismiss it. It places the popup beside the tapped view using the
 * static offsets and the list's last visible row. searchHistoryType picks the analytics event on
 * share and is passed on to the delete request.
 */
package com.ibm.cio.be.daimler.readyTo.park.fragments.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.general.analytics.GeneralAnalyticsManager;
import com.ibm.cio.be.daimler.readyTo.general.common.features.CommonNetworkingTasks;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.NewSearch;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String GIF = "gif";
    /**
     * Public and shrunk by deletes; getItem is the bounds-checked way to read it.
     */
    public ArrayList<NewSearch> mDataset;
    /**
     * Looked up from the activity on the first popup and reused afterwards; its layout manager
     * must be a LinearLayoutManager for the offset choice.
     */
    RecyclerView list;
    /**
     * Pixel offsets for showAsDropDown: y is -100 normally and -275 for rows near the bottom of
     * the visible list, and x is always -450. They are static and not final, so a change affects
     * every instance.
     */
    public static int OFFSETY = -100;
    public static int INVERTED_OFFSETY = -275;
    public static int OFFSETX = -450;

    private Activity context = null;
    /**
     * "park" and "fuel" select a share analytics event; any value is passed on to the delete
     * request.
     */
    private String searchHistoryType;
    /**
     * Replaced on every inflateShareDeletePopUp call; the button handlers read this field when
     * they are clicked.
     */
    public PopupWindow mPopupWindow;

    public SearchHistoryViewAdapter(List<NewSearch> myDataset, Activity context, String type) {
        // Copies the input so that deletes here leave the caller's list unchanged; a null input
        // gives an empty list.
        mDataset = myDataset == null ? new ArrayList<>() : new ArrayList<>(myDataset);
        this.context = context;
        this.searchHistoryType = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // viewType is ignored because getItemViewType always returns 1.
        view = inflater.inflate(R.layout.general_search_history_cell, parent, false);
        return new ViewHolderDefault(view, context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows without an address show empty texts.
        if (mDataset.get(position).getAddress() != null) {
            ((ViewHolderDefault) holder).mTextView.setText(mDataset.get(position).getAddress().getName());
            ((ViewHolderDefault) holder).mSubTextView.setText(mDataset.get(position).getAddress().getStreet());
        } else {
            ((ViewHolderDefault) holder).mTextView.setText("");
            ((ViewHolderDefault) holder).mSubTextView.setText("");
        }
    }

    /**
     * pos is fixed when the popup is built, so both buttons act on that position even if rows move
     * while the popup is open; view is the anchor the popup drops from.
     */
    public void inflateShareDeletePopUp(final int pos, final View view) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflate the custom layout/view
        View customView = inflater.inflate(R.layout.park_share_pop_up, null);


        customView.findViewById(R.id.popup_button_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only "park" and "fuel" send an analytics event; other types go straight to
                // sharing.
                switch (searchHistoryType) {
                    case "park":
                        GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmParkSearchAroundSearchHistory.name(), null, GeneralAnalyticsManager.Service.AdobeAction);
                        break;
                    case "fuel":
                        GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmFuelSearchTowardsSearchHistory.name(), null, GeneralAnalyticsManager.Service.AdobeAction);
                        break;
                }
                Commun.shareLocation(mDataset.get(pos), context);
                mPopupWindow.dismiss();
            }
        });
        customView.findViewById(R.id.popup_button_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is handed to the networking helper before the delete request. The
                // request receives the entry while it is still in mDataset; removing it first
                // would send the next row instead.
                CommonNetworkingTasks.setCurrentActivity(context);
                CommonNetworkingTasks.deleteSearchHistory(mDataset.get(pos), searchHistoryType, context);
                mDataset.remove(pos);
                // notifyItemRemoved animates the gap, and the range change makes the rows after
                // pos rebind at their new positions.
                notifyItemRemoved(pos);
                notifyItemRangeChanged(pos, getItemCount());
                mPopupWindow.dismiss();
            }
        });

        //instantiate popup window
        mPopupWindow = new PopupWindow(customView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setElevation(5.0f);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (list == null) {
            list = context.findViewById(R.id.recent_searches_recycle_view);
        }
        // Items near the end of the list get the popup shifted further up
        if (list != null && !mPopupWindow.isShowing()) {
            // With last visible row 7, pos 5 gives 6 >= 6 and so uses -275; pos 4 gives 5 and uses
            // -100.
            mPopupWindow.showAsDropDown(view, OFFSETX, pos + 1 >= ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition() - 1 ? INVERTED_OFFSETY : OFFSETY);
        }
    }


    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public static class ViewHolderDefault extends RecyclerView.ViewHolder {
        public TextView mTextView;
        public TextView mSubTextView;
        public View baseView;

        public ViewHolderDefault(View v, Context context) {
            super(v);
            baseView = v;
            mTextView = (TextView) v.findViewById(R.id.recent_search_main_text_view);
            mTextView.setTypeface(Typeface.createFromAsset(context.getAssets(),
                    "fonts/forsmartnextregular.otf"));
            mSubTextView = (TextView) v.findViewById(R.id.recent_search_sub_text_view);
            mSubTextView.setTypeface(Typeface.createFromAsset(context.getAssets(),
                    "fonts/forsmartnextregular.otf"));
        }
    }

    /**
     * Returns null outside 0 to size-1, for example for RecyclerView.NO_POSITION (-1), instead of
     * throwing.
     */
    public NewSearch getItem(int adapterPosition) {
        if (adapterPosition >= 0 && adapterPosition < mDataset.size()) {
            return mDataset.get(adapterPosition);
        }
        return null;
    }
}
