/*
 * Keeps a revision number and an acceptance flag; only the flag can change after construction. The
 * nested Creator both rebuilds instances from a parcel and holds the default revision, -1, which
 * the no-argument constructor uses.
 */
package com.ixtatia.ldsso.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Revision of the published legal documents and whether the user accepted their terms of use.
 */
public final class LegalStatus implements Parcelable, Serializable {
    /**
     * Android looks up the field named CREATOR to unparcel the type, so the name must stay.
     */
    public static final Creator CREATOR = new Creator();

    private int revision;
    private boolean accepted;

    public LegalStatus() {
        this(CREATOR.getDEFAULT_REVISION(), false);
    }

    public LegalStatus(int revision, boolean accepted) {
        this.revision = revision;
        this.accepted = accepted;
    }

    public final int getRevision() {
        return revision;
    }

    public final boolean getAccepted() {
        return accepted;
    }

    public final void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(revision);
        // The flag goes out as 1 or 0 after the revision; createFromParcel reads in the same
        // order, and any value other than 1 becomes false.
        dest.writeInt(accepted ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator<LegalStatus> {
        private static final int DEFAULT_REVISION = -1;

        public final int getDEFAULT_REVISION() {
            return DEFAULT_REVISION;
        }

        @Override
        public LegalStatus createFromParcel(Parcel source) {
            return new LegalStatus(source.readInt(), source.readInt() == 1);
        }

        @Override
        public LegalStatus[] newArray(int size) {
            return new LegalStatus[size];
        }
    }
}
