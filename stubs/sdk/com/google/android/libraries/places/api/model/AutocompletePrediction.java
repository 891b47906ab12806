// Stand-in for the Places SDK for Android (com.google.android.libraries.places:places, not served
// here): AutocompletePrediction.
package com.google.android.libraries.places.api.model;

public final class AutocompletePrediction {
    private final String placeId;

    public AutocompletePrediction(String placeId) {
        this.placeId = placeId;
    }

    public String getPlaceId() {
        return placeId;
    }
}
