/*
 * Shows a station's detail list in a RecyclerView, one row per SpecificListDataModel.
 * getItemViewType groups the row kinds: headers give 0, fuel prices give 1, legal texts give 3,
 * and any other kind or a null entry gives 2. onCreateViewHolder inflates a layout and holder for
 * that number, and onBindViewHolder casts the holder based on the entry's kind, so both switches
 * must keep the same grouping or a ClassCastException follows. The list is kept as given, not
 * copied, so changes to it show once the RecyclerView is notified.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.Fragments.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.specificSpot.SpecificListDataModel;

import java.util.ArrayList;

public class PinRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's own list; its entries may be null.
     */
    private ArrayList<SpecificListDataModel> mDataset;
    private Context context=null;

// Provide a suitable constructor (depends on the kind of dataset)
    public PinRecyclerViewAdapter(ArrayList<SpecificListDataModel> myDataset,Context context) {
         mDataset = myDataset;
        this.context=context;
        }

// Create new views (invoked by the layout manager)
@Override
public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                        int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v;

        // Type 2 has no case and falls through to the default layout with a ViewHolder2, which is
        // the holder that onBindViewHolder's default branch expects.
        switch (viewType){
            case 0:
                // Header and legal rows share ViewHolder1 and differ only in layout.
                v = inflater.inflate(R.layout.park_specific_list_header_cell, null);
                return new ViewHolder1(v,context);
            case 1:
                v = inflater.inflate(R.layout.fuel_specific_list_cell, null);
                return new ViewHolder(v,context);
            case 3:
                v = inflater.inflate(R.layout.park_specific_list_cell_disclaimer, null);
                return new ViewHolder1(v,context);
            case 5:
                v = inflater.inflate(R.layout.fuel_new_specific_list_default_cell, parent, false);
                return new ViewHolder2(v, context);
        default:
                    v = inflater.inflate(R.layout.fuel_specific_list_default_cell, parent, false);
        return new ViewHolder2(v, context);
    }

}

    @Override
    public  void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // A null entry is left unbound here; getItemViewType gives it type 2.
        if(mDataset.get(position)!=null){
            switch (mDataset.get(position).getTypeVal()){
                // The first header gets a 15px top padding and zero padding on the other sides.
                case header_first:{
                    ((ViewHolder1)holder).mTextView.setText(mDataset.get(position).getMainText());
                    ((ViewHolder1)holder).mTextView.setPadding(0,15,0,0);

                } break;
                // Both price kinds fill the same cell: the name, the detail text from
                // getSubUrlText, the price from getSubPrice and the label from getPriceLabel.
                case fuel_price_last:
                case fuel_price:{
                    ((ViewHolder)holder).mTextView.setText(mDataset.get(position).getMainText());
                    ((ViewHolder)holder).mTextViewDetail.setText(mDataset.get(position).getSubUrlText());
                    ((ViewHolder)holder).mTextViewPrice.setText(mDataset.get(position).getSubPrice());
                    ((ViewHolder)holder).mTextViewPrice2.setText(mDataset.get(position).getPriceLabel());
                }break;

                case header: {
                    ((ViewHolder1)holder).mTextView.setText(mDataset.get(position).getMainText());
                    // Restores the padding captured when the holder was created, because a
                    // recycled holder may still carry the first header's padding.
                    int[] p = ((ViewHolder1)holder).mTextPadding;
                    ((ViewHolder1)holder).mTextView.setPadding(p[0],p[1],p[2],p[3]);
                }break;
                // Legal rows set only the main text.
                case legal:
                case legal_parkopedia: {
                    ((ViewHolder1)holder).mTextView.setText(mDataset.get(position).getMainText());
                }break;
                // Every other kind is bound through ViewHolder2.
                default:{
                    ((ViewHolder2)holder).mTextView.setText(mDataset.get(position).getMainText());
                    ((ViewHolder2)holder).mTextViewDetail.setText(mDataset.get(position).getSubUrlText());
                    // The icon is set only when the layout has an icon view and the entry's icon
                    // value is above 1; otherwise the image stays as it was.
                    if(((ViewHolder2) holder).mImageView!=null && mDataset.get(position).getIcon()>1) ((ViewHolder2)holder).mImageView.setImageResource( mDataset.get(position).getIcon());

                }break;
            }
        }



    }

    @Override
    public int getItemViewType(int position) {
        // This must stay in step with onBindViewHolder's casts; for example, a fuel_price_last
        // entry returns 1 and is bound through ViewHolder.
        if(mDataset.get(position)!=null){
            switch (mDataset.get(position).getTypeVal()){
                case header_first:
                case header:
                    return 0;
                case fuel_price_last:
                case fuel_price:
                    return 1;
                case legal:
                case legal_parkopedia:
                    return 3;
            }
            // Reached for any kind not listed above.
            return 2;

        }else return 2;

    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }


    // Provide a reference to the views for each data item
// Complex data items may need more than one view per item, and
// you provide access to all the views for a data item in a view holder
    public static class ViewHolder1 extends RecyclerView.ViewHolder {

        public TextView mTextView;
        /**
         * The text's padding as inflated, in the order left, top, right, bottom, used to restore
         * header rows.
         */
        final int[] mTextPadding;


        public ViewHolder1(View v,Context mContext) {
            super(v);

            mTextView = (TextView) v.findViewById(R.id.specificListMainText);
            mTextView.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/forsmartnextbold.otf"));
            mTextPadding = new int[]{mTextView.getPaddingLeft(), mTextView.getPaddingTop(), mTextView.getPaddingRight(), mTextView.getPaddingBottom()};

        }
    }

    /**
     * Holder for price rows, with four labels all in the regular font.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTextView;
        public TextView mTextViewDetail;
        public TextView mTextViewPrice;
        public TextView mTextViewPrice2;

        public ViewHolder(View v,Context mContext) {
            super(v);

            mTextView = (TextView) v.findViewById(R.id.specificListMainText);
            mTextView.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/forsmartnextregular.otf"));
            mTextViewDetail = (TextView) v.findViewById(R.id.timeCostLabel);
            mTextViewDetail.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/forsmartnextregular.otf"));
            mTextViewPrice = (TextView) v.findViewById(R.id.timeCostLabelSubPrice);
            mTextViewPrice.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/forsmartnextregular.otf"));
            mTextViewPrice2 = (TextView) v.findViewById(R.id.timeCurrencyLabel);
            mTextViewPrice2.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/forsmartnextregular.otf"));

        }
    }

    /**
     * Holder for the remaining rows; mImageView is null when the layout has no
     * specificListMainIcon view.
     */
    public static class ViewHolder2 extends RecyclerView.ViewHolder {

        TextView mTextView;
        TextView mTextViewDetail;
        ImageView mImageView;

        public ViewHolder2(View v,Context mContext) {
            super(v);
            mImageView = (ImageView) v.findViewById(R.id.specificListMainIcon);
            mTextView = (TextView) v.findViewById(R.id.specificListMainText);
            mTextView.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/forsmartnextregular.otf"));
            mTextViewDetail = (TextView) v.findViewById(R.id.specificListSubText);
            mTextViewDetail.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/forsmartnextregular.otf"));


        }
    }

}
