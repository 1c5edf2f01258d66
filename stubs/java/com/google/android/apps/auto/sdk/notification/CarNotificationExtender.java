// Stand-in for the car host SDK's com.google.android.apps.auto.sdk.notification.CarNotificationExtender: puts the car's notification fields into the notification's extras.
package com.google.android.apps.auto.sdk.notification;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

public class CarNotificationExtender implements NotificationCompat.Extender {

    private final Bundle carExtras = new Bundle();

    @Override
    public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
        builder.getExtras().putBundle("android.car.EXTENSIONS", carExtras);
        return builder;
    }

    public static class Builder {
        private final CarNotificationExtender extender = new CarNotificationExtender();

        public Builder setTitle(String title) {
            extender.carExtras.putString("title", title);
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            extender.carExtras.putString("subtitle", subtitle);
            return this;
        }

        public Builder setShouldShowAsHeadsUp(boolean headsUp) {
            extender.carExtras.putBoolean("show_as_heads_up", headsUp);
            return this;
        }

        public Builder setActionIntent(Intent intent) {
            extender.carExtras.putParcelable("action_intent", intent);
            return this;
        }

        public Builder setActionIconResId(int resId) {
            extender.carExtras.putInt("action_icon", resId);
            return this;
        }

        public Builder setThumbnail(Bitmap thumbnail) {
            extender.carExtras.putParcelable("thumbnail", thumbnail);
            return this;
        }

        public CarNotificationExtender build() {
            return extender;
        }
    }
}
