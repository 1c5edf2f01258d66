/*
 * Describes one section of the services configuration, with its title, type, texts, legal wording
 * and a list of sub items, as parsed by Gson and carried between Android components as a
 * Parcelable. Writing and reading follow one fixed field order, so the constructor and
 * writeToParcel must change together.
 */
package com.obvetix.rest.api.model.services;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;


public class ServicesConfigItem implements Parcelable {

    @SerializedName("title")
    public String title;

    @SerializedName("type")
    public String type;

    @SerializedName("shortDescription")
    public String shortDescription;

    @SerializedName("legalText")
    public String legalText;

    @SerializedName("legalTitle")
    public String legalTitle;

    @SerializedName("items")
    public List<ServicesConfigSubItem> items;

    public ServicesConfigItem() { }

    protected ServicesConfigItem(Parcel in) {
        title = in.readString();
        type = in.readString();
        shortDescription = in.readString();
        legalText = in.readString();
        legalTitle = in.readString();
        // readList appends into an existing list, so one is created first; a null list written by
        // writeList comes back as an empty list, not null.
        items = new ArrayList<>();
        in.readList(items, ServicesConfigSubItem.class.getClassLoader());
    }

    public static final Creator<ServicesConfigItem> CREATOR = new Creator<ServicesConfigItem>() {
        @Override
        public ServicesConfigItem createFromParcel(Parcel in) {
            return new ServicesConfigItem(in);
        }

        @Override
        public ServicesConfigItem[] newArray(int size) {
            return new ServicesConfigItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(shortDescription);
        dest.writeString(legalText);
        dest.writeString(legalTitle);
        // Each sub item is written with its class name, which readList resolves through the class
        // loader passed above.
        dest.writeList(items);
    }

}
