/*
 * Feeds a RecyclerView with a detail list of SpecificListDataModel rows, choosing among six holder
 * classes and seven layouts by each row's type value. getItemViewType turns the row type into a
 * number, onCreateViewHolder inflates the layout and holder for that number, and onBindViewHolder
 * switches on the row type again and casts the holder to the class made for it. Those three switch
 * statements must stay in step. The list is read in place and shared with the caller, and the map
 * activity supplies the font assets, the Glide context and the phone-call action.
 */
package com.ibm.cio.be.daimler.readyTo.park.fragments.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.park.DaimlerMapsActivity;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.specificSpot.SpecificListDataModel;

import java.util.ArrayList;

import com.bumptech.glide.Glide;

/**
 * Holders load their fonts once when they are created; binding only fills in text, images,
 * visibility and click listeners.
 */
public class DetailViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Substring looked for in the last four characters of an image address to decide whether Glide
     * loads it as an animated GIF.
     */
    private static final String GIF = "gif";
    /**
     * Held as passed, not copied, so changes the caller makes through the same list show up on the
     * next count or bind; entries may be null.
     */
    private ArrayList<SpecificListDataModel> mDataset;
    /**
     * Typed as the map activity because the phone row calls its checkCallPermissionsAndCall; it
     * also serves as the Context for font assets and Glide.
     */
    private DaimlerMapsActivity context = null;

    public DetailViewAdapter(ArrayList<SpecificListDataModel> myDataset, DaimlerMapsActivity context) {
        mDataset = myDataset;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // Each number comes from getItemViewType. Numbers 0 and 6 share ViewHolderHeader but
        // inflate different header layouts, and both 4 and any unknown number get the plain cell.
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.park_specific_list_header_cell, parent, false);
                return new ViewHolderHeader(view, context);
            case 1:
                view = inflater.inflate(R.layout.park_specific_list_cell_image, parent, false);
                return new ViewHolderImage(view, context);
            case 2:
                view = inflater.inflate(R.layout.park_specific_list_cell_disclaimer, parent, false);
                return new ViewHolderDisclaimer(view, context);
            case 3:
                view = inflater.inflate(R.layout.park_specific_list_cell_big, parent, false);
                return new ViewHolderBig(view, context);
            case 4:
                view = inflater.inflate(R.layout.park_specific_list_cell, parent, false);
                return new ViewHolderDefault(view, context);
            case 5:
                view = inflater.inflate(R.layout.park_specific_list_cell_cancelation, parent, false);
                return new ViewHolderCancelation(view, context);
            case 6:
                view = inflater.inflate(R.layout.park_specific_list_header_cell_first, parent, false);
                return new ViewHolderHeader(view, context);
            default:
                view = inflater.inflate(R.layout.park_specific_list_cell, parent, false);
                return new ViewHolderDefault(view, context);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // A null row returns here without touching the holder; getItemViewType gives such rows
        // number 4, the plain cell.
        SpecificListDataModel element = mDataset.get(position);
        if (element == null) {
            return;
        }
        // Cases must match getItemViewType, because each cast below assumes the holder that
        // onCreateViewHolder built for the row's number. For example, a cancelation row gets
        // number 5 and so a ViewHolderCancelation.
        switch (element.getTypeVal()) {
            default:
                // The default branch covers every type not listed below, including defaultLayout,
                // which shows the bottom separator, and defaultLast, which hides it; other default
                // types leave the separator as the recycled holder had it.
                if (element.getTypeVal() == SpecificListDataModel.SpecificCellTypes.defaultLayout) {
                    ((ViewHolderDefault) holder).view.setVisibility(View.VISIBLE);
                } else if (element.getTypeVal() == SpecificListDataModel.SpecificCellTypes.defaultLast) {
                    ((ViewHolderDefault) holder).view.setVisibility(View.GONE);
                }
                ((ViewHolderDefault) holder).baseView.setOnClickListener(null);
                // Holders are recycled, so the click listener was just cleared and only a phone
                // icon adds it back. An icon value of 0 means no icon, and the image is hidden.
                if (element.getIcon() != 0) {
                    ((ViewHolderDefault) holder).mImageView.setImageResource(element.getIcon());
                    // Only the phone icon makes the row clickable. The listener reads the row
                    // again through getAdapterPosition at click time, so it dials the main text of
                    // whatever row the holder shows then.
                    if (element.getIcon() == R.drawable.park_icon_phone) {
                        ((ViewHolderDefault) holder).mImageView.setVisibility(View.VISIBLE);
                        ((ViewHolderDefault) holder).baseView.setOnClickListener(new View.OnClickListener() {
                            @SuppressLint("MissingPermission")
                            @Override
                            public void onClick(View v) {
                                context.checkCallPermissionsAndCall(mDataset.get(holder.getAdapterPosition()).getMainText());
                            }
                        });
                    }
                } else {
                    ((ViewHolderDefault) holder).mImageView.setVisibility(View.GONE);
                }

                ((ViewHolderDefault) holder).mSubTextView.setText(element.getSubUrlText());
                ((ViewHolderDefault) holder).mTextView.setText(element.getMainText());
                break;
            // Both header kinds bind the same way; they differ only in the layout picked in
            // onCreateViewHolder.
            case header_first:
            case header:
                ((ViewHolderHeader) holder).mainText.setText(element.getMainText());
                break;
            case images:
                ((ViewHolderImage) holder).mImageView.setVisibility(View.VISIBLE);
                String url = element.getSubUrlText();
                // Takes the last four characters: "map.gif" gives ".gif", which contains GIF and
                // loads through asGif, while "map.png" gives ".png" and takes a plain load.
                String extension = url.substring(url.length() - 4);
                if (extension.contains(GIF)) {
                    Glide.with(context).asGif().load(element.getSubUrlText()).into(((ViewHolderImage) holder).mImageView);
                } else {
                    Glide.with(context).load(element.getSubUrlText()).into(((ViewHolderImage) holder).mImageView);
                }
                break;
            // Description rows reuse the big cell, and the font is loaded from assets again on
            // every bind.
            case description:

                ((ViewHolderBig) holder).mTextView.setText(element.getMainText());
                ((ViewHolderBig) holder).mTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/forsmartnextregular.otf"));
                break;
            // Price rows use the plain cell with no icon, no click action and no bottom separator.
            // All three are reset because the holder may last have shown a phone row.
            case prices_thick_under:
            case prices_thick:
                ((ViewHolderDefault) holder).baseView.setOnClickListener(null);
                ((ViewHolderDefault) holder).mImageView.setVisibility(View.GONE);
                ((ViewHolderDefault) holder).mTextView.setText(element.getMainText());
                ((ViewHolderDefault) holder).mSubTextView.setText(element.getSubUrlText());
                ((ViewHolderDefault) holder).view.setVisibility(View.GONE);
                break;
            // The cancelation cell shows the row's sub text in its main view and the row's main
            // text in its sub view.
            case cancelation:
                ((ViewHolderCancelation) holder).mTextView.setText(element.getSubUrlText());
                ((ViewHolderCancelation) holder).mSubTextView.setText(element.getMainText());
                break;
            // The three legal types share the disclaimer cell and differ only in the fixed
            // attribution string written into it.
            case legal:
                ((ViewHolderDisclaimer) holder).mTextView.setText("Powered by Ampido");
                break;
            case legal_parkopedia:
                ((ViewHolderDisclaimer) holder).mTextView.setText("Powered by Parkopedia");
                break;
            case legal_quisque:
                ((ViewHolderDisclaimer) holder).mTextView.setText("Powered by Tico");
                break;
        }
    }

    /**
     * Numbers here must match the cases in onCreateViewHolder. Unknown types and null rows fall
     * back to 4, the plain cell, which is also the holder that onBindViewHolder's default branch
     * casts to.
     */
    @Override
    public int getItemViewType(int position) {
        if (mDataset.get(position) != null) {
            switch (mDataset.get(position).getTypeVal()) {
                // Although default is written first, it runs only when no case below matches.
                default:
                    return 4;
                case header_first:
                    return 6;
                case header:
                    return 0;
                case images:
                    return 1;
                case legal:
                case legal_parkopedia:
                case legal_quisque:
                    return 2;
                case description:
                    return 3;
                case prices_thick_under:
                case prices_thick:
                    return 4;
                case cancelation:
                    return 5;
            }
        } else {
            return 4;
        }
    }

    @Override
    public int getItemCount() {
        // Null rows are counted too and still take up a position in the list.
        return mDataset.size();
    }

    /**
     * Holder for plain rows, with main and sub text, an optional icon and a bottom separator
     * (view). baseView is the whole row, which receives the phone click listener.
     */
    public static class ViewHolderDefault extends RecyclerView.ViewHolder {
        public TextView mTextView;
        public TextView mSubTextView;
        public ImageView mImageView;
        public View view;
        public View baseView;

        public ViewHolderDefault(View v, Context context) {
            super(v);
            baseView = v;
            mTextView = (TextView) v.findViewById(R.id.specificListMainText);
            // Fonts are loaded from assets once per holder here rather than on every bind.
            mTextView.setTypeface(Typeface.createFromAsset(context.getAssets(),
                    "fonts/forsmartnextregular.otf"));
            mSubTextView = (TextView) v.findViewById(R.id.specificListSubText);
            mSubTextView.setTypeface(Typeface.createFromAsset(context.getAssets(),
                    "fonts/forsmartnextregular.otf"));
            mImageView = v.findViewById(R.id.specificListMainIcon);
            view = v.findViewById(R.id.bottomSeperator);
        }
    }

    /**
     * Header holder used by both header layouts; each layout needs a specificListMainText view,
     * which gets the bold font.
     */
    public static class ViewHolderHeader extends RecyclerView.ViewHolder {
        public TextView mainText;

        public ViewHolderHeader(View v, Context context) {
            super(v);
            mainText = (TextView) v.findViewById(R.id.specificListMainText);
            mainText.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/forsmartnextbold.otf"));
        }
    }

    /**
     * Image holder; Glide fills its ImageView on each bind.
     */
    public static class ViewHolderImage extends RecyclerView.ViewHolder {
        ImageView mImageView;

        public ViewHolderImage(View v, Context context) {
            super(v);
            mImageView = (ImageView) v.findViewById(R.id.specificListMainIcon);
            mImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Text-only disclaimer holder, filled with a fixed attribution string.
     */
    public static class ViewHolderDisclaimer extends RecyclerView.ViewHolder {
        public TextView mTextView;

        public ViewHolderDisclaimer(View v, Context context) {
            super(v);
            mTextView = (TextView) v.findViewById(R.id.specificListMainText);
            mTextView.setTypeface(Typeface.createFromAsset(context.getAssets(),
                    "fonts/forsmartnextregular.otf"));
        }
    }

    public static class ViewHolderBig extends RecyclerView.ViewHolder {
        public TextView mTextView;

        public ViewHolderBig(View v, Context context) {
            super(v);
            mTextView = (TextView) v.findViewById(R.id.specificListMainText);
            mTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/forsmartnextregular.otf"));
            // Derives a bold style from the regular font loaded on the line above, so this call
            // depends on that one.
            mTextView.setTypeface(mTextView.getTypeface(), Typeface.BOLD);
        }
    }

    /**
     * Holder for cancelation rows with two texts, which are swapped against the row fields when
     * bound.
     */
    public static class ViewHolderCancelation extends RecyclerView.ViewHolder {
        public TextView mTextView;
        public TextView mSubTextView;

        public ViewHolderCancelation(View v, Context context) {
            super(v);
            mTextView = (TextView) v.findViewById(R.id.specificListMainText);
            mTextView.setTypeface(Typeface.createFromAsset(context.getAssets(),
                    "fonts/forsmartnextregular.otf"));
            mSubTextView = (TextView) v.findViewById(R.id.specificListSubText);
            mSubTextView.setTypeface(Typeface.createFromAsset(context.getAssets(),
                    "fonts/forsmartnextregular.otf"));
        }
    }
}
