/*
 * Carries a proposition's planned start and end as strings, filled by Gson from the JSON keys
 * plannedStartAt and plannedEndAt and passed between Android components as a Parcelable.
 */
package com.obvetix.rest.api.model.error;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;


/**
 * Holds the planned start and end of a proposition.
 */
public class Proposition implements Parcelable {

    public Proposition() { }

    /**
     * Reads the fields in the same order writeToParcel writes them; swapping the two reads would
     * silently exchange start and end.
     */
    protected Proposition(Parcel in) {
        plannedStartAt = in.readString();
        plannedEndAt = in.readString();
    }

    public static final Creator<Proposition> CREATOR = new Creator<Proposition>() {
        @Override
        public Proposition createFromParcel(Parcel in) {
            return new Proposition(in);
        }

        @Override
        public Proposition[] newArray(int size) {
            return new Proposition[size];
        }
    };

    @SerializedName("plannedStartAt")
    public String plannedStartAt;

    @SerializedName("plannedEndAt")
    public String plannedEndAt;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both strings go into the Parcel as they are, null included.
        dest.writeString(plannedStartAt);
        dest.writeString(plannedEndAt);
    }
}
