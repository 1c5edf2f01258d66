// Stand-in for the car host SDK's com.google.android.apps.auto.sdk.ui.CarLayoutManager: the car's list layout, a vertical list.
package com.google.android.apps.auto.sdk.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CarLayoutManager extends LinearLayoutManager {

    public CarLayoutManager(Context context) {
        super(context);
    }
}
