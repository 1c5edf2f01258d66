/*
 * Fills a list row for each MoovelOption with a duration title, an icon chosen by the option's
 * name, a details line with the name and local departure and arrival times, and a price or
 * distance. getView inflates spot_item_moovel_choice only when there is no row to reuse. It keeps
 * that row's four child views in an OptionViewHolder stored as the row's tag, so recycled rows
 * skip the lookups. Localized labels are read from resources on every call and compared with the
 * option's name to pick the icon.
 */
package com.ibm.cio.be.daimler.readyTo.spot.activity.moovel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.general.utils.AppUtils;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;
import com.ibm.cio.be.daimler.readyTo.spot.model.MoovelOption;

import java.util.List;

public class MoovelOptionsArrayAdapter extends ArrayAdapter<MoovelOption> {
    /**
     * Thresholds in minutes that pick the title format: below 60 shows minutes only, below 1440
     * shows hours and minutes, and anything else shows days, hours and minutes.
     */
    public static final int HOUR_IN_MINUTES = 60;
    public static final int DAY_IN_MINUTES = 1440;

    /**
     * Caches the row's child views; only getView creates one and reads it back from the view tag.
     */
    static class OptionViewHolder {
        ImageView icon;
        TextView title;
        TextView details;
        TextView price;

        private OptionViewHolder() {}
    }

    public MoovelOptionsArrayAdapter(Context context, List<MoovelOption> optionResults) {
        // The layout resource is 0 because getView inflates its own layout and never uses
        // ArrayAdapter's default row.
        super(context, 0, optionResults);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String publicTransport = getContext().getResources().getString(R.string.spot_public_transport);
        // A second public-transport name, formed by appending "2" to the localized label; it picks
        // a different icon but is displayed as the plain label.
        String publicTransportAlt = getContext().getResources().getString(R.string.spot_public_transport) + "2";
        String freeNow = getContext().getResources().getString(R.string.spot_free_now);
        String shareNow = getContext().getResources().getString(R.string.spot_share_now);
        String walking = getContext().getResources().getString(R.string.spot_walking);
        String car = getContext().getResources().getString(R.string.spot_car);

        Context context = getContext();
        MoovelOption optionResult = getItem(position);


        OptionViewHolder viewHolder;
        // A null convertView means there is no row to reuse; otherwise the row came from this
        // adapter and its tag already holds the holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.spot_item_moovel_choice, parent, false);

            viewHolder = new OptionViewHolder();
            viewHolder.icon = convertView.findViewById(R.id.moovel_choice_icon);
            viewHolder.title = convertView.findViewById(R.id.moovel_choice_title);
            viewHolder.details = convertView.findViewById(R.id.moovel_choice_details);
            viewHolder.price = convertView.findViewById(R.id.moovel_choice_price);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (OptionViewHolder) convertView.getTag();
        }

        // Example: 45 gives "45" and the minutes label, 60 falls to the hours branch, and 1440
        // falls to the days branch.
        if (optionResult.getDuration() < HOUR_IN_MINUTES)
            viewHolder.title.setText(optionResult.getDuration() + " " +
                    getContext().getResources().getString(R.string.general_minutes));
        else if (optionResult.getDuration() < DAY_IN_MINUTES) {
            // Hours and minutes come from Commun.div and Commun.mod of the duration by 60, and
            // each count takes the singular label only when it equals 1.
            int hours = Commun.div(optionResult.getDuration(), HOUR_IN_MINUTES);
            int minutes = Commun.mod(optionResult.getDuration(), HOUR_IN_MINUTES) == 0 ? 0 :
                    Commun.mod(optionResult.getDuration(), HOUR_IN_MINUTES);

            viewHolder.title.setText(hours + " " +
                    (hours == 1 ?
                            getContext().getResources().getString(R.string.general_hour) :
                            getContext().getResources().getString(R.string.general_hours))
                    + " " + minutes + " " +
                    (minutes == 1 ?
                            getContext().getResources().getString(R.string.general_minute) :
                            getContext().getResources().getString(R.string.general_minutes)));
        } else {
            // The day count uses the full duration, while hours and minutes are computed from
            // Commun.mod(duration, 1440) and then split by 60 as in the hours branch.
            int days = Commun.div(optionResult.getDuration(), DAY_IN_MINUTES);
            int hours = Commun.div(Commun.mod(optionResult.getDuration(), DAY_IN_MINUTES), HOUR_IN_MINUTES);
            int minutes = Commun.mod(Commun.mod(optionResult.getDuration(), DAY_IN_MINUTES), HOUR_IN_MINUTES) == 0 ? 0 :
                    Commun.mod(Commun.mod(optionResult.getDuration(), DAY_IN_MINUTES), HOUR_IN_MINUTES);

            viewHolder.title.setText(days + " " +
                    (days == 1 ?
                            getContext().getResources().getString(R.string.general_day) :
                            getContext().getResources().getString(R.string.general_days))
                    + " " + hours + " " +
                    (hours == 1 ?
                            getContext().getResources().getString(R.string.general_hour) :
                            getContext().getResources().getString(R.string.general_hours))
                    + " " + minutes + " " +
                    (minutes == 1 ?
                            getContext().getResources().getString(R.string.general_minute) :
                            getContext().getResources().getString(R.string.general_minutes)));
        }

        // getName() must be non-null here or this throws. A name matching none of these labels
        // clears the icon, so a recycled row does not keep its previous icon.
        if (optionResult.getName().equals(shareNow))
            viewHolder.icon.setImageResource(R.drawable.share_now);
        else if (optionResult.getName().equals(freeNow))
            viewHolder.icon.setImageResource(R.drawable.free_now);
        else if (optionResult.getName().equals(publicTransport))
            viewHolder.icon.setImageResource(R.drawable.spot_transport_train);
        else if (optionResult.getName().equals(publicTransportAlt))
            viewHolder.icon.setImageResource(R.drawable.back_to_smart_public_transport);
        else if (optionResult.getName().equals(car))
            viewHolder.icon.setImageResource(R.drawable.back_to_smart_car);
        else if (optionResult.getName().equals(walking))
            viewHolder.icon.setImageResource(R.drawable.back_to_smart_walking);
        else
            viewHolder.icon.setImageDrawable(null);

        // Runs after the icon choice so the alternate icon is picked first. Only the displayed
        // name is then rewritten, and the details line shows the plain label.
        String displayName = optionResult.getName();
        if (displayName.equals(publicTransportAlt))
            displayName = publicTransport;

        // Without either time the details line shows only the name; if either time is present,
        // both are formatted and joined after the name with a bullet and a dash.
        if (optionResult.getDeparture() == null && optionResult.getArrival() == null) {
            if (displayName != null) {
                viewHolder.details.setText(displayName);
            }
        } else {
            viewHolder.details.setText(displayName + " \u2022 " + AppUtils.UTCtoLocalFormat(
                    optionResult.getDeparture()) + " - " + AppUtils.UTCtoLocalFormat(optionResult.getArrival()));
        }

        // Costs take priority, and distance is shown only when no cost is set.
        if (optionResult.getCosts() != null) {
            viewHolder.price.setText(optionResult.getCosts());
        } else {
            viewHolder.price.setText(optionResult.getDistance());
        }

        return convertView;
    }
}
