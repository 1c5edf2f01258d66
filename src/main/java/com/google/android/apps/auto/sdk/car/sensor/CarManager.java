/*
 * Base for car managers; being a CarLifecycle lets Car cache them and release them.
 */
package com.google.android.apps.auto.sdk.car.sensor;

import com.google.android.apps.auto.sdk.car.CarLifecycle;

public abstract class CarManager implements CarLifecycle
{
	public static abstract interface ReleaseCallback
	{
		public abstract void onEvent();
	}
}
