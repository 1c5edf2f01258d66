// Stand-in for com.google.android.libraries.places.api.model.AutocompletePrediction (Places SDK).
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

public final class AutocompletePrediction {
    private final String placeId;
    private final String primaryText;
    private final String secondaryText;
    private final Integer distanceMeters;

    public AutocompletePrediction(String placeId, String primaryText, String secondaryText, Integer distanceMeters) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.distanceMeters = distanceMeters;
    }

    public String getPlaceId() { return placeId; }
    /**
     * The style argument is ignored here and in the other text getters, so no span marks the
     * matched text; the real SDK applies the style to the matched substrings.
     */
    public SpannableString getPrimaryText(CharacterStyle style) { return new SpannableString(primaryText); }
    public SpannableString getSecondaryText(CharacterStyle style) { return new SpannableString(secondaryText); }

    public SpannableString getFullText(CharacterStyle style) {
        return new SpannableString(secondaryText == null || secondaryText.isEmpty() ? primaryText : primaryText + ", " + secondaryText);
    }

    public Integer getDistanceMeters() { return distanceMeters; }
}
