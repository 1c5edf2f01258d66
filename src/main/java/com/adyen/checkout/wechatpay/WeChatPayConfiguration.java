/*
 * Defines a payment configuration that adds no fields to the base Configuration. It is rebuilt
 * from a Parcel through CREATOR, writes only what the superclass writes, and is built by its
 * Builder from the locale and environment held in BaseConfigurationBuilder.
 */
package com.adyen.checkout.wechatpay;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.adyen.checkout.base.component.Configuration;
import com.adyen.checkout.core.api.Environment;

import java.util.Locale;

import com.adyen.checkout.base.component.BaseConfigurationBuilder;

public class WeChatPayConfiguration extends Configuration {

    protected WeChatPayConfiguration(Locale locale, Environment environment) {
        super(locale, environment);
    }

    protected WeChatPayConfiguration(Parcel in) {
        super(in);
    }

    /**
     * The Parcelable contract looks up this static field; createFromParcel hands the Parcel to the
     * superclass constructor, which reads back what super.writeToParcel wrote.
     */
    public static final Parcelable.Creator<WeChatPayConfiguration> CREATOR = new Parcelable.Creator<WeChatPayConfiguration>() {
        @Override
        public WeChatPayConfiguration createFromParcel(Parcel in) {
            return new WeChatPayConfiguration(in);
        }

        @Override
        public WeChatPayConfiguration[] newArray(int size) {
            return new WeChatPayConfiguration[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only delegates, so any field added to this class must also be written here and read in
        // the Parcel constructor, in the same order.
        super.writeToParcel(dest, flags);
    }

    public static final class Builder extends BaseConfigurationBuilder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public Configuration build() {
            // The declared return type is the base Configuration, so callers that need
            // WeChatPayConfiguration must cast.
            return new WeChatPayConfiguration(locale, environment);
        }

        /**
         * The cast only narrows the runtime object. The declared return type is still
         * BaseConfigurationBuilder.
         */
        @Override
        public BaseConfigurationBuilder setLocale(Locale shopperLocale) {
            return (Builder) super.setLocale(shopperLocale);
        }

        @Override
        public BaseConfigurationBuilder setEnvironment(Environment environment) {
            return (Builder) super.setEnvironment(environment);
        }
    }
}
