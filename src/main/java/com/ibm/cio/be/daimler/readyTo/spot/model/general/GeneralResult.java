/*
 * Holds one route option's departure and arrival times, duration, distance, option text and price,
 * bound from JSON by Jackson, and turns price and distance into display text. Getters do not hand
 * back null: missing strings become "" and missing metrics become a fresh GeneralMetricResponse.
 * getCosts and getDistance(Context) read the stored price and distance objects and format them
 * through AppUtils in a device locale. JSON keys with no matching property are kept in a side map
 * instead of stopping the parse.
 */
package com.ibm.cio.be.daimler.readyTo.spot.model.general;

import android.content.Context;
import android.os.Build;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ibm.cio.be.daimler.readyTo.general.network.model.GeneralMetricResponse;
import com.ibm.cio.be.daimler.readyTo.general.network.model.GeneralPrice;
import com.ibm.cio.be.daimler.readyTo.general.utils.AppUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class GeneralResult {

    private String departure_time;
    private String arrival_time;

    private GeneralMetricResponse duration;
    private GeneralMetricResponse distanceValuew;
    private String option;


    private GeneralPrice cost;

    private String costs;

    public GeneralResult() {
    }

    /**
     * The "costs" JSON key binds to the structured price object, while getCosts gives its
     * formatted text.
     */
    @JsonProperty("costs")
    public GeneralPrice getCost() {
        return cost;
    }

    @JsonProperty("costs")
    public void setCost(GeneralPrice cost) {
        this.cost = cost;
    }

    /**
     * Returns "" when no price is set or its value is 0, so a zero price shows as blank; otherwise
     * it formats value and currency in the default locale.
     */
    public String getCosts() {
        if(cost!= null && cost.getValue()!=0){
            return AppUtils.formatPricesString(cost.getValue(),cost.getCurency(), Locale.getDefault());
        }

        else
            return "";
    }

    public void setCosts(String costs) {
        this.costs = costs;
    }

    @JsonProperty("arrivalTime")
    public String getArrival_time() {
        // Null becomes "", so callers can display or compare the time without a null check.
        if(arrival_time==null)
            return "";
        return arrival_time;
    }

    @JsonProperty("arrivalTime")
    public void setArrival_time(String arrival_time) {
        this.arrival_time = arrival_time;
    }

    @JsonProperty("departureTime")
    public String getDeparture_time() {
        if(departure_time==null)
            return "";
        return departure_time;
    }

    @JsonProperty("departureTime")
    public void setDeparture_time(String departure_time) {
        this.departure_time = departure_time;
    }

    @JsonProperty("duration")
    public GeneralMetricResponse getDuration() {
        // The default is a new instance made on each call and not stored, so changes made to it
        // are lost; use setDuration to keep data.
        if(duration== null)
            return new GeneralMetricResponse();
        return duration;
    }

    @JsonProperty("duration")
    public void setDuration(GeneralMetricResponse duration) {
        this.duration = duration;
    }

    @JsonProperty("distance")
    public GeneralMetricResponse getDistanceValue() {
        if(distanceValuew== null)
            return new GeneralMetricResponse();
        return distanceValuew;
    }

    @JsonProperty("distance")
    public void setDistanceValue(GeneralMetricResponse distanceValue) {
        this.distanceValuew = distanceValue;
    }

    @JsonProperty("option")
    public String getOption() {
        if(option==null)
            return "";
        return option;
    }

    @JsonProperty("option")
    public void setOption(String option) {
        this.option = option;
    }


    /**
     * Jackson does not treat this as a property because it takes an argument. On API 24 (N) and
     * later it uses the first locale of the context's configuration, since
     * Configuration.getLocales exists only from that level; older versions use the JVM default
     * locale.
     */
    public String getDistance(Context context){
        // getDistanceValue never returns null, so only the inner value needs checking; without a
        // value the result is "".
        if(getDistanceValue().getValue()!=null)
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                return AppUtils.roundDistance(context,getDistanceValue().getValue().doubleValue(), context.getResources().getConfiguration().getLocales().get(0));
            else
                return AppUtils.roundDistance(context,getDistanceValue().getValue().doubleValue(), Locale.getDefault());
        }
        else return "";
    }

    /**
     * Collects JSON keys with no matching property; the any-getter writes them back as top-level
     * keys when serializing and returns the live map.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
