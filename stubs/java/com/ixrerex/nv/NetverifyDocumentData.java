// Stand-in for the identity-scan SDK's scan result (no artifact).
package com.ixrerex.nv;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class NetverifyDocumentData implements Parcelable {
    private String firstName;
    private String lastName;
    private Date dob;
    private String addressLine;
    private String city;
    private String postCode;

    public NetverifyDocumentData() {
    }

    /** The fields the scan read from a document (dob as yyyy-MM-dd). */
    NetverifyDocumentData(Map<String, String> fields) {
        firstName = fields.get("firstName");
        lastName = fields.get("lastName");
        try {
            dob = fields.get("dob") == null ? null : new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(fields.get("dob"));
        } catch (ParseException e) {
            dob = null;
        }
        addressLine = fields.get("addressLine");
        city = fields.get("city");
        postCode = fields.get("postCode");
    }

    protected NetverifyDocumentData(Parcel in) {
        firstName = in.readString();
        lastName = in.readString();
        long time = in.readLong();
        dob = time == -1 ? null : new Date(time);
        addressLine = in.readString();
        city = in.readString();
        postCode = in.readString();
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public Date getDob() {
        return dob;
    }

    public String getAddressLine() {
        return addressLine;
    }

    public String getCity() {
        return city;
    }

    public String getPostCode() {
        return postCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeLong(dob == null ? -1 : dob.getTime());
        dest.writeString(addressLine);
        dest.writeString(city);
        dest.writeString(postCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NetverifyDocumentData> CREATOR = new Creator<NetverifyDocumentData>() {
        @Override
        public NetverifyDocumentData createFromParcel(Parcel in) {
            return new NetverifyDocumentData(in);
        }

        @Override
        public NetverifyDocumentData[] newArray(int size) {
            return new NetverifyDocumentData[size];
        }
    };
}
