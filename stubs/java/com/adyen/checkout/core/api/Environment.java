// Stand-in for the checkout library's com.adyen.checkout.core.api.Environment.
package com.adyen.checkout.core.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Environment implements Parcelable {
	public static final Environment TEST = new Environment("test");
	public static final Environment LIVE = new Environment("live");

	private final String name;

	private Environment(String name) {
		this.name = name;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.name);
	}

	public static final Parcelable.Creator<Environment> CREATOR = new Parcelable.Creator<Environment>() {
		@Override
		public Environment createFromParcel(Parcel in) {
			return "live".equals(in.readString()) ? LIVE : TEST;
		}

		@Override
		public Environment[] newArray(int size) {
			return new Environment[size];
		}
	};
}
