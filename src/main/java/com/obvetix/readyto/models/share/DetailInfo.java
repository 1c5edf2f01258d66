/*
 * Carries an image resource id, a title and a description to the detail info screen through a
 * Parcel. writeToParcel writes them as int, string, string, and the Parcel constructor reads them
 * back in that same order, so the two must always change together.
 */
package com.obvetix.readyto.models.share;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the detail info screen shows: an image, a title and a description.
 */
public class DetailInfo implements Parcelable {
    /**
     * A drawable resource id, which the detail screen passes straight to setImageResource.
     */
    public final int image;
    public final String title;
    public final String description;

    public DetailInfo(int image, String title, String description) {
        this.image = image;
        this.title = title;
        this.description = description;
    }

    protected DetailInfo(Parcel in) {
        this(in.readInt(), in.readString(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(image);
        dest.writeString(title);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DetailInfo> CREATOR = new Creator<DetailInfo>() {
        @Override
        public DetailInfo createFromParcel(Parcel in) {
            return new DetailInfo(in);
        }

        @Override
        public DetailInfo[] newArray(int size) {
            return new DetailInfo[size];
        }
    };
}
