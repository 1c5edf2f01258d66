/*
 * Binds MoovelOption items from a list into RecyclerView rows built from spot_item_moovel_choice.
 * onCreateViewHolder inflates a row and wraps its four child views in an OptionViewHolder.
 * onBindViewHolder then writes a duration title, an icon chosen by comparing the option's name
 * with localized labels, a details line with the name and local times, and a price or distance.
 * The adapter holds the caller's list itself, and getOptions hands back that same list.
 */
package com.ibm.cio.be.daimler.readyTo.spot.activity.moovel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.general.utils.AppUtils;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;
import com.ibm.cio.be.daimler.readyTo.spot.model.MoovelOption;

import java.util.List;

public class MoovelOptionsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Below 60 the title shows minutes only, below 1440 it shows hours and minutes, and from 1440
     * on it shows days and hours.
     */
    public static final int HOUR_IN_MINUTES = 60;
    public static final int DAY_IN_MINUTES = 1440;

    /**
     * The caller's list, kept without copying; getItemCount and onBindViewHolder read it by
     * position.
     */
    private final List<MoovelOption> options;
    private final Context context;
    private final OnAdapterItemClickListener onAdapterItemClickListener;

    public MoovelOptionsRecyclerViewAdapter(Context context, List<MoovelOption> options,
                                      OnAdapterItemClickListener onAdapterItemClickListener) {
        this.options = options;
        this.context = context;
        this.onAdapterItemClickListener = onAdapterItemClickListener;
    }

    /**
     * Looks up the four child views once per inflated row, so rebinding a recycled row skips
     * findViewById.
     */
    public static class OptionViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        TextView details;
        TextView price;

        public OptionViewHolder(View view, Context context) {
            super(view);

            icon = view.findViewById(R.id.moovel_choice_icon);
            title = view.findViewById(R.id.moovel_choice_title);
            details = view.findViewById(R.id.moovel_choice_details);
            price = view.findViewById(R.id.moovel_choice_price);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.spot_item_moovel_choice, parent, false);

        // Every holder created here is an OptionViewHolder, which is why onBindViewHolder casts
        // holder without checking.
        return new OptionViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        String publicTransport = context.getResources().getString(R.string.spot_public_transport);
        // A second public-transport name, formed by appending "2" to the localized label; it
        // selects its own icon but is displayed as the plain label.
        String publicTransportAlt = context.getResources().getString(R.string.spot_public_transport) + "2";
        String freeNow = context.getResources().getString(R.string.spot_free_now);
        String shareNow = context.getResources().getString(R.string.spot_share_now);
        String walking = context.getResources().getString(R.string.spot_walking);
        String car = context.getResources().getString(R.string.spot_car);
        // Bicycling is matched only in this adapter, and a matching name gets the
        // back_to_smart_bike icon.
        String bicycling = context.getResources().getString(R.string.spot_bicycling);


        // The position must lie within options, whose size getItemCount reports.
        MoovelOption optionResult = options.get(position);

        // A zero duration is raised to 1 and written back into the model, so the row reads "1"
        // with the singular label and later readers of the same object also see 1.
        if(optionResult.getDuration() == 0)
            optionResult.setDuration(1);

        // Example: 1 gives "1" and the minute label, 59 gives the minutes label, and 60 moves to
        // the hours branch.
        if (optionResult.getDuration() < HOUR_IN_MINUTES)
            ((OptionViewHolder) holder).title.setText(optionResult.getDuration() + " " +
                    (optionResult.getDuration() == 1 ?
                            context.getResources().getString(R.string.general_minute) :
                            context.getResources().getString(R.string.general_minutes)));
        else if (optionResult.getDuration() < DAY_IN_MINUTES) {
            // Hours and minutes come from Commun.div and Commun.mod of the duration by 60.
            int hours = Commun.div(optionResult.getDuration(), HOUR_IN_MINUTES);
            int minutes = Commun.mod(optionResult.getDuration(), HOUR_IN_MINUTES);

            ((OptionViewHolder) holder).title.setText(hours + " " +
                    (hours == 1 ?
                            context.getResources().getString(R.string.general_hour) :
                            context.getResources().getString(R.string.general_hours))
                    + " " + minutes + " " +
                    (minutes == 1 ?
                            context.getResources().getString(R.string.general_minute) :
                            context.getResources().getString(R.string.general_minutes)));
        } else {
            // The hours come from Commun.mod(duration, 1440) divided by 60, and the minutes left
            // after that are not shown in this format.
            int days = Commun.div(optionResult.getDuration(), DAY_IN_MINUTES);
            int hours = Commun.div(Commun.mod(optionResult.getDuration(), DAY_IN_MINUTES), HOUR_IN_MINUTES);

            ((OptionViewHolder) holder).title.setText(days + " " +
                    (days == 1 ?
                            context.getResources().getString(R.string.general_day) :
                            context.getResources().getString(R.string.general_days))
                    + " " + hours + " " +
                    (hours == 1 ?
                            context.getResources().getString(R.string.general_hour) :
                            context.getResources().getString(R.string.general_hours)));
        }

        // getName() must be non-null here or this throws. An unmatched name clears the icon, so
        // a recycled row does not keep its earlier icon.
        if (optionResult.getName().equals(shareNow))
            ((OptionViewHolder) holder).icon.setImageResource(R.drawable.share_now);
        else if (optionResult.getName().equals(freeNow))
            ((OptionViewHolder) holder).icon.setImageResource(R.drawable.free_now);
        else if (optionResult.getName().equals(publicTransport))
            ((OptionViewHolder) holder).icon.setImageResource(R.drawable.spot_transport_train);
        else if (optionResult.getName().equals(publicTransportAlt))
            ((OptionViewHolder) holder).icon.setImageResource(R.drawable.back_to_smart_public_transport);
        else if (optionResult.getName().equals(car))
            ((OptionViewHolder) holder).icon.setImageResource(R.drawable.back_to_smart_car);
        else if (optionResult.getName().equals(walking))
            ((OptionViewHolder) holder).icon.setImageResource(R.drawable.back_to_smart_walking);
        else if (optionResult.getName().equals(bicycling))
            ((OptionViewHolder) holder).icon.setImageResource(R.drawable.back_to_smart_bike);
        else
            ((OptionViewHolder) holder).icon.setImageDrawable(null);

        // Runs after the icon choice. The details line shows the plain label; the shared model
        // keeps its name.
        String displayName = optionResult.getName().equals(publicTransportAlt) ?
                publicTransport : optionResult.getName();

        // Without either time the details line shows only the name; if either time is present,
        // both are formatted and joined after the name with a bullet and a dash.
        if (optionResult.getDeparture() == null && optionResult.getArrival() == null) {
            if (displayName != null) {
                ((OptionViewHolder) holder).details.setText(displayName);
            }
        } else {
            ((OptionViewHolder) holder).details.setText(displayName + " \u2022 " + AppUtils.UTCtoLocalFormat(
                    optionResult.getDeparture()) + " - " + AppUtils.UTCtoLocalFormat(optionResult.getArrival()));
        }

        // Costs take priority, and distance is shown only when no cost is set.
        if (optionResult.getCosts() != null) {
            ((OptionViewHolder) holder).price.setText(optionResult.getCosts());
        } else {
            ((OptionViewHolder) holder).price.setText(optionResult.getDistance());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView binds no rows.
        return options == null ? 0 : options.size();
    }

    /**
     * Returns the adapter's own list; after changing it, the caller must notify the adapter before
     * the rows update.
     */
    public List<MoovelOption> getOptions() {
        return options;
    }
}
