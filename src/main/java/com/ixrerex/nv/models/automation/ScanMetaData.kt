/*
 * Carries scan metadata between Android components as a Parcelable, and is also Serializable.
 * writeToParcel writes the nine fields in constructor order, and the nested Creator, reached
 * through the static CREATOR field, reads them back in that same order, so any change must be made
 * in both.
 */
package com.ixrerex.nv.models.automation

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.Date
import kotlinx.android.parcel.RawValue

data class ScanMetaData(
    var country: String? = null,
    var idType: String? = null,
    var channel: String? = null,
    var scanReference: String? = null,
    var startedAt: Date? = null,
    var merchant: String? = null,
    var captureType: String? = null,
    var mobileDeviceDetails: String? = null,
    var prefilledData: @RawValue Any? = null
) : Parcelable, Serializable {

    /**
     * Only scanReference appears in the output; the other eight fields are left out.
     */
    override fun toString(): String {
        return "ScanMetaData{" +
                "scanReference='" + scanReference + '\'' +
                '}'
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(country)
        parcel.writeString(idType)
        parcel.writeString(channel)
        parcel.writeString(scanReference)
        // Parcel has no Date writer, so startedAt is written as a Serializable, and the reader
        // casts it back to Date?.
        parcel.writeSerializable(startedAt)
        parcel.writeString(merchant)
        parcel.writeString(captureType)
        parcel.writeString(mobileDeviceDetails)
        // writeValue stores a type tag so that readValue, given this class's loader, can rebuild
        // prefilledData.
        parcel.writeValue(prefilledData)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ScanMetaData> {
        override fun createFromParcel(parcel: Parcel): ScanMetaData {
            return ScanMetaData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(ScanMetaData::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ScanMetaData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScanMetaData> = Creator()
    }
}
