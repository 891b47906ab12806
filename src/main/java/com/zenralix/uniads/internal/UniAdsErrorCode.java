package com.zenralix.uniads.internal;

/**
 * Why a placement gave no ad; the value is logged as error_code.
 */
public enum UniAdsErrorCode {
    INTERNAL_ERROR(1),
    INVALID_ARGUMENTS(2),
    NETWORK_ERROR(3),
    NOFILL(4),
    TIMEOUT(5),
    NOT_INITIALIZED(6),
    NO_USER_CONSENT(7),
    MISS_HIT(8),
    SKIPPED_BY_DYNAMIC_PLACEMENT(9);

    public final int value;

    UniAdsErrorCode(int value) {
        this.value = value;
    }

    /**
     * Returns null when no code has the value.
     */
    public static UniAdsErrorCode valueOf(int value) {
        for (UniAdsErrorCode code : values()) {
            if (code.value == value) {
                return code;
            }
        }
        return null;
    }
}
