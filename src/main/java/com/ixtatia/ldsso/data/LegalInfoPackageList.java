/*
 * The list reference is fixed, but its contents are not: the constructor copies the given list,
 * yet the getter hands out that copy itself. Parcelling goes through Java serialization of the
 * whole object, status and every package included.
 */
package com.ixtatia.ldsso.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The legal documents of every language under one legal status; stored per app identifier.
 */
public final class LegalInfoPackageList implements Parcelable, Serializable {
    private final LegalStatus legalStatus;
    private final List<LegalInfoPackage> legalInfoPackageList;

    public LegalInfoPackageList(LegalStatus legalStatus, List<LegalInfoPackage> legalInfoPackageList) {
        this.legalStatus = legalStatus;
        // Copying means later changes to the caller's list do not reach this object; a null list
        // throws here.
        this.legalInfoPackageList = new ArrayList<>(legalInfoPackageList);
    }

    public final LegalStatus getLegalStatus() {
        return legalStatus;
    }

    public final List<LegalInfoPackage> getLegalInfoPackageList() {
        return legalInfoPackageList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the object graph as one Serializable blob, which createFromParcel reads back and
        // casts.
        dest.writeSerializable(this);
    }

    public static final Creator<LegalInfoPackageList> CREATOR = new Creator<LegalInfoPackageList>() {
        @Override
        public LegalInfoPackageList createFromParcel(Parcel source) {
            return (LegalInfoPackageList) source.readSerializable();
        }

        @Override
        public LegalInfoPackageList[] newArray(int size) {
            return new LegalInfoPackageList[size];
        }
    };
}
