/*
 * Holds one entry inside a services section: title, description, type, image address and the title
 * and text of its subpage, mapped by Gson and flattened into a Parcel as six strings.
 */
package com.obvetix.rest.api.model.services;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;


public class ServicesConfigSubItem implements Parcelable {

    @SerializedName("title")
    public String title;

    /**
     * Unlike the other fields it is private, so only Gson and the Parcel code in this class set or
     * read it.
     */
    @SerializedName("shortDescription")
    private String shortDescription;

    @SerializedName("type")
    public String type;

    @SerializedName("imageUrl")
    public String imageUrl;

    @SerializedName("subpageTitle")
    public String subpageTitle;

    @SerializedName("subpageDescription")
    public String subpageDescription;

    public ServicesConfigSubItem() { }

    /**
     * The read order must match writeToParcel exactly, since a Parcel holds values without their
     * names; a reordered line would shift every later string into the wrong field.
     */
    protected ServicesConfigSubItem(Parcel in) {
        title = in.readString();
        shortDescription = in.readString();
        type = in.readString();
        imageUrl = in.readString();
        subpageTitle = in.readString();
        subpageDescription = in.readString();
    }

    public static final Creator<ServicesConfigSubItem> CREATOR = new Creator<ServicesConfigSubItem>() {
        @Override
        public ServicesConfigSubItem createFromParcel(Parcel in) {
            return new ServicesConfigSubItem(in);
        }

        @Override
        public ServicesConfigSubItem[] newArray(int size) {
            return new ServicesConfigSubItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(shortDescription);
        dest.writeString(type);
        dest.writeString(imageUrl);
        dest.writeString(subpageTitle);
        dest.writeString(subpageDescription);
    }
}
