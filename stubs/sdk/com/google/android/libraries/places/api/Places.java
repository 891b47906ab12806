// Stand-in for the Places SDK for Android (com.google.android.libraries.places:places, not served
// here): Places. Without Google's Places service there is nothing to search: the client answers
// every autocomplete query with no predictions and knows no place by id. A request whose
// cancellation token was cancelled ends cancelled, as the SDK's does.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.Collections;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    public static PlacesClient createClient(Context context) {
        if (!isInitialized()) throw new IllegalStateException("Places must be initialized first.");
        return new PlacesClient() {
            @Override
            public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
                if (cancelled(request.getCancellationToken())) return Tasks.forCanceled();
                return Tasks.forResult(new FindAutocompletePredictionsResponse(Collections.emptyList()));
            }

            @Override
            public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
                if (cancelled(request.getCancellationToken())) return Tasks.forCanceled();
                return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "No place known for id " + request.getPlaceId())));
            }
        };
    }

    private static boolean cancelled(CancellationToken token) {
        return token != null && token.isCancellationRequested();
    }
}
