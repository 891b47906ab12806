// Stand-in for the Places SDK for Android (com.google.android.libraries.places:places, not served
// here): FetchPlaceRequest and its Builder.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.libraries.places.api.model.Place;

import java.util.List;

public final class FetchPlaceRequest {
    private final String placeId;
    private final CancellationToken cancellationToken;

    private FetchPlaceRequest(String placeId, CancellationToken cancellationToken) {
        this.placeId = placeId;
        this.cancellationToken = cancellationToken;
    }

    /**
     * The field list is dropped here, unlike the Places SDK, where it picks which Place fields the
     * fetched place carries.
     */
    public static Builder builder(String placeId, List<Place.Field> placeFields) {
        return new Builder(placeId);
    }

    public String getPlaceId() {
        return placeId;
    }

    public CancellationToken getCancellationToken() {
        return cancellationToken;
    }

    public static final class Builder {
        private final String placeId;
        private CancellationToken cancellationToken;

        private Builder(String placeId) {
            this.placeId = placeId;
        }

        public Builder setCancellationToken(CancellationToken cancellationToken) {
            this.cancellationToken = cancellationToken;
            return this;
        }

        public FetchPlaceRequest build() {
            return new FetchPlaceRequest(placeId, cancellationToken);
        }
    }
}
