// Stand-in for the car host SDK's com.google.android.apps.auto.sdk.SearchItem: one row of the host's search list.
package com.google.android.apps.auto.sdk;

import android.os.Bundle;

public class SearchItem {

    private int type;
    private Bundle extras;
    private CharSequence title;
    private CharSequence subtitle;
    private int iconResId;

    public Bundle getExtras() {
        return extras;
    }

    public CharSequence getTitle() {
        return title;
    }

    public static class Builder {
        private final SearchItem item = new SearchItem();

        public Builder setType(int type) {
            item.type = type;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            item.extras = extras;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            item.title = title;
            return this;
        }

        public Builder setSubtitle(CharSequence subtitle) {
            item.subtitle = subtitle;
            return this;
        }

        public Builder setIconResId(int iconResId) {
            item.iconResId = iconResId;
            return this;
        }

        public SearchItem build() {
            return item;
        }
    }
}
