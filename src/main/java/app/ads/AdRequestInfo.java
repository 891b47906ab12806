/*
 * Mutable record of request fields that the paid task forwards to manager listeners.
 */
package app.ads;

public final class AdRequestInfo {
    public int requestId;
    public int adType;
    public String adUnitId;
    public String title;
    public String message;
    public String clickUrl;
}
