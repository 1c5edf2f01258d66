// Stand-in for the checkout library's com.adyen.checkout.base.component.BaseConfigurationBuilder.
package com.adyen.checkout.base.component;

import android.content.Context;

import com.adyen.checkout.core.api.Environment;

import java.util.Locale;

public abstract class BaseConfigurationBuilder {
	protected Locale locale;
	protected Environment environment;

	public BaseConfigurationBuilder(Context context) {
		this.locale = context.getResources().getConfiguration().locale;
		this.environment = Environment.TEST;
	}

	public BaseConfigurationBuilder setLocale(Locale locale) {
		this.locale = locale;
		return this;
	}

	public BaseConfigurationBuilder setEnvironment(Environment environment) {
		this.environment = environment;
		return this;
	}

	public abstract Configuration build();
}
