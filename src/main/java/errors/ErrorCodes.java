package errors;

import com.zenralix.uniads.internal.UniAdsErrorCode;

/**
 * AppLovin MAX load error codes (MaxErrorCode) as UniAds error codes.
 */
public final class ErrorCodes {
    private ErrorCodes() {
    }

    public static UniAdsErrorCode fromCode(int code) {
        switch (code) {
            case 204: // NO_FILL
                return UniAdsErrorCode.NOFILL;
            case -1000: // NETWORK_ERROR
            case -1009: // NO_NETWORK
                return UniAdsErrorCode.NETWORK_ERROR;
            case -1001: // NETWORK_TIMEOUT
                return UniAdsErrorCode.TIMEOUT;
            case -5603: // INVALID_AD_UNIT_ID
                return UniAdsErrorCode.INVALID_ARGUMENTS;
            default:
                return UniAdsErrorCode.INTERNAL_ERROR;
        }
    }
}
