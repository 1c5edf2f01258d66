package com.obvetix.readyto.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A partner shop that can take a drop delivery: its id (kept in name, which the reservation
 * stores as its shopId), display label, logo for the selected and the unselected state, and the
 * tutorial steps as parallel lists of headlines and texts.
 */
public final class DropShop implements Parcelable {
    public final String name;
    public final String label;
    public final String city;
    public final String phone;
    public final List<String> openingHours;
    public final List<String> tags;

    public DropShop(String shopId, String label, String logoUrl, String disabledLogoUrl,
                    List<String> stepHeadlines, List<String> stepTexts) {
        this.name = shopId;
        this.label = label;
        this.city = logoUrl;
        this.phone = disabledLogoUrl;
        this.openingHours = stepHeadlines;
        this.tags = stepTexts;
    }

    private DropShop(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString(),
                in.createStringArrayList(), in.createStringArrayList());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(label);
        dest.writeString(city);
        dest.writeString(phone);
        dest.writeStringList(openingHours == null ? new ArrayList<>() : openingHours);
        dest.writeStringList(tags == null ? new ArrayList<>() : tags);
    }

    public static final Creator<DropShop> CREATOR = new Creator<DropShop>() {
        @Override
        public DropShop createFromParcel(Parcel in) {
            return new DropShop(in);
        }

        @Override
        public DropShop[] newArray(int size) {
            return new DropShop[size];
        }
    };
}
