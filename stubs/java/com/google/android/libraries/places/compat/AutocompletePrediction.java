/*
 * Stand-in for places-compat's AutocompletePrediction, which no registry serves.
 * One prediction from the stand-in back end; the texts are returned plain (the style argument,
 * which would mark the matched part, is not applied).
 */
package com.google.android.libraries.places.compat;

import android.text.style.CharacterStyle;

import java.util.Collections;
import java.util.List;

public class AutocompletePrediction {
    private final String placeId;
    private final String fullText;
    private final String primaryText;
    private final String secondaryText;
    private final List<Integer> placeTypes;

    AutocompletePrediction(String placeId, String fullText, String primaryText, String secondaryText,
                           List<Integer> placeTypes) {
        this.placeId = placeId;
        this.fullText = fullText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.placeTypes = Collections.unmodifiableList(placeTypes);
    }

    public String getPlaceId() {
        return placeId;
    }

    public List<Integer> getPlaceTypes() {
        return placeTypes;
    }

    public CharSequence getFullText(CharacterStyle matchStyle) {
        return fullText;
    }

    public CharSequence getPrimaryText(CharacterStyle matchStyle) {
        return primaryText;
    }

    public CharSequence getSecondaryText(CharacterStyle matchStyle) {
        return secondaryText;
    }
}
