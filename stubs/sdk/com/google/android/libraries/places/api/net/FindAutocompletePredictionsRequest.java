// Stand-in for the Places SDK for Android (com.google.android.libraries.places:places, not served
// here): FindAutocompletePredictionsRequest and its Builder.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.CancellationToken;

/**
 * Holds only a query and cancellation token; the SDK's request also carries a session token,
 * location bias and type filters.
 */
public final class FindAutocompletePredictionsRequest {
    private final String query;
    private final CancellationToken cancellationToken;

    private FindAutocompletePredictionsRequest(String query, CancellationToken cancellationToken) {
        this.query = query;
        this.cancellationToken = cancellationToken;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getQuery() {
        return query;
    }

    public CancellationToken getCancellationToken() {
        return cancellationToken;
    }

    public static final class Builder {
        private String query;
        private CancellationToken cancellationToken;

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setCancellationToken(CancellationToken cancellationToken) {
            this.cancellationToken = cancellationToken;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(query, cancellationToken);
        }
    }
}
