// Stand-in for the checkout library's com.adyen.checkout.base.component.Configuration.
package com.adyen.checkout.base.component;

import android.os.Parcel;
import android.os.Parcelable;

import com.adyen.checkout.core.api.Environment;

import java.util.Locale;

public abstract class Configuration implements Parcelable {
	private final Locale shopperLocale;
	private final Environment environment;

	protected Configuration(Locale shopperLocale, Environment environment) {
		this.shopperLocale = shopperLocale;
		this.environment = environment;
	}

	protected Configuration(Parcel in) {
		this.shopperLocale = (Locale) in.readSerializable();
		this.environment = in.readParcelable(Environment.class.getClassLoader());
	}

	public Locale getShopperLocale() {
		return this.shopperLocale;
	}

	public Environment getEnvironment() {
		return this.environment;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeSerializable(this.shopperLocale);
		dest.writeParcelable(this.environment, flags);
	}
}
