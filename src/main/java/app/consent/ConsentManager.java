/*
 * Central UMP consent handling: a process-wide singleton that requests consent info and shows
 * forms through separate listener objects. It caches the resulting can-request-ads flag in the
 * "uniads_userinfo" store and pushes the consent outcome to Adjust and to each ad SDK found at
 * runtime. canShowAds combines a bypass flag, the time-limited cache and live UMP state. Results
 * are logged as "event_consent_result" events. A change to the bypass key re-sends consent and may
 * open the latch.
 */
package app.consent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.adcolony.sdk.AdColonyAppOptions;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustThirdPartySharing;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.ads.AdSettings;
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.inmobi.sdk.InMobiSdk;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.unity3d.ads.metadata.MetaData;
import com.vungle.ads.VunglePrivacySettings;

import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

import prefs.AppPreferences;
import prefs.KeyValueStore;
import app.ads.EventLogger;
import app.ads.UniAdsManager;

public final class ConsentManager {

    /**
     * Holds the application context taken in getInstance, not an Activity, so the static reference
     * keeps no screen alive.
     */
    @SuppressLint({"StaticFieldLeak"})
    public static ConsentManager instance;

    public final Context context;

    public final ConsentInformation consentInfo;

    public final KeyValueStore preferences;

    /**
     * Opened at most once, by ConsentPrefListener or ConsentResultCallback; a CountDownLatch cannot
     * be reset.
     */
    public final CountDownLatch latch = new CountDownLatch(1);

    public interface ResultListener {
        void onResult(FormError formError, String str);
    }

    public ConsentManager(Context context) {
        this.context = context;
        KeyValueStore store = AppPreferences.getInstance(context).getStore("uniads_userinfo");
        this.preferences = store;
        this.consentInfo = UserMessagingPlatform.getConsentInformation(context);
        store.addListener("key_bypass_ump", new ConsentPrefListener(this, context));
    }

    /**
     * Synchronized so two threads cannot both see null and build two managers, each registering
     * its own preference listener.
     */
    public static synchronized ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Decides in three steps. A set bypass flag allows ads. Otherwise a cached true is trusted
     * while the time since key_ump_cache_update_time is at most key_ump_cache_time milliseconds.
     * Otherwise the live UMP answer is used. A cached false falls through to the live check.
     * Example: a cache time of 3600000 and an update 600000 ms ago gives 600000 <= 3600000, so
     * true; with no cache time stored, the default 0 passes only within the same millisecond.
     */
    public final boolean canShowAds() {
        SharedPreferences preferences = this.preferences;
        if (preferences.getBoolean("key_bypass_ump", false)) {
            return true;
        }
        if (preferences.getBoolean("key_ump_can_request_ads_cache", false)) {
            long cacheTime = preferences.getLong("key_ump_cache_time", 0L);
            long cacheUpdateTime = preferences.getLong("key_ump_cache_update_time", 0L);
            System.currentTimeMillis();
            if (System.currentTimeMillis() - cacheUpdateTime <= cacheTime) {
                return true;
            }
        }
        return this.consentInfo.canRequestAds();
    }

    /**
     * Works in two phases. Adjust gets Google DMA signals whenever the status is not UNKNOWN and
     * the Adjust class is present. Then each SDK found at runtime gets a yes/no consent, but only
     * for REQUIRED or OBTAINED. In both phases the bypass flag forces consent on.
     */
    public final void updateThirdPartyConsent(Context context) {
        boolean isUnknown = TextUtils.equals(getConsentStatus(), "UNKNOWN");
        SharedPreferences preferences = this.preferences;
        if (!isUnknown && UniAdsManager.isClassAvailable("com.adjust.sdk.AdjustThirdPartySharing")) {
            boolean bypassUmp = preferences.getBoolean("key_bypass_ump", false);
            // True for REQUIRED or OBTAINED, that is, the user falls under the consent regime.
            boolean consentRequired = getConsentStatus().equals("OBTAINED") || getConsentStatus().equals("REQUIRED");
            Context appContext = this.context;
            // Purpose flags are read from the IAB TCF purpose consent string
            String adPersonalization = "1";
            if (!bypassUmp) {
                String string = PreferenceManager.getDefaultSharedPreferences(appContext).getString("IABTCF_PurposeConsents", "");
                // Index 4 holds purpose 5 of the TCF string. The result is "0" only when the user
                // is under consent and purpose 5 is missing or not "1". For example, "11110" with
                // OBTAINED gives "0", while the same string with NOT_REQUIRED gives "1".
                adPersonalization = ((TextUtils.isEmpty(string) || string.length() < 5) ? true : !String.valueOf(string.charAt(4)).equals("1")) && consentRequired ? "0" : "1";
            }
            String adUserData = "1";
            if (!bypassUmp) {
                String string2 = PreferenceManager.getDefaultSharedPreferences(appContext).getString("IABTCF_PurposeConsents", "");
                // Same rule for purpose 10 at index 9; a string shorter than 10 characters counts
                // as not granted.
                adUserData = ((TextUtils.isEmpty(string2) || string2.length() < 10) ? true : !String.valueOf(string2.charAt(9)).equals("1")) && consentRequired ? "0" : "1";
            }
            // Set to "1" whenever bypass is on, even when the status is NOT_REQUIRED.
            String eea = (bypassUmp || consentRequired) ? "1" : "0";
            AdjustThirdPartySharing adjustThirdPartySharing = new AdjustThirdPartySharing(null);
            adjustThirdPartySharing.addGranularOption("google_dma", "eea", eea);
            adjustThirdPartySharing.addGranularOption("google_dma", "ad_personalization", adPersonalization);
            adjustThirdPartySharing.addGranularOption("google_dma", "ad_user_data", adUserData);
            Adjust.trackThirdPartySharing(adjustThirdPartySharing);
        }
        String status = getConsentStatus();
        // An empty status, NOT_REQUIRED or UNKNOWN ends here, so the SDK settings below change
        // only for users under consent.
        if (TextUtils.isEmpty(status) || TextUtils.equals(status, "NOT_REQUIRED") || TextUtils.equals(status, "UNKNOWN")) {
            return;
        }
        boolean bypassUmp = preferences.getBoolean("key_bypass_ump", false);
        // Used for each SDK when AppLovinSdkUtils is absent.
        boolean purposeConsent = hasPurposeConsent();
        if (UniAdsManager.isClassAvailable("com.google.ads.mediation.adcolony.AdColonyAdapter")) {
            boolean adColonyConsent = purposeConsent || bypassUmp;
            AdColonyAppOptions appOptions = AdColonyMediationAdapter.getAppOptions();
            appOptions.setPrivacyFrameworkRequired("GDPR", adColonyConsent);
            appOptions.setPrivacyConsentString("GDPR", adColonyConsent ? "1" : "0");
        }
        if (UniAdsManager.isClassAvailable("com.applovin.sdk.AppLovinPrivacySettings")) {
            // With AppLovinSdkUtils present, each vendor's status is looked up by the numeric ID
            // passed in. Boolean.TRUE.equals turns a null answer into no consent. InMobi, Vungle,
            // MBridge and Facebook follow the same pattern.
            boolean appLovinConsent = bypassUmp || (UniAdsManager.isClassAvailable("com.applovin.sdk.AppLovinSdkUtils") ? Boolean.TRUE.equals(AppLovinSdkUtils.getAdditionalConsentStatus(1301, context)) : purposeConsent);
            AppLovinPrivacySettings.setHasUserConsent(appLovinConsent, context);
        }
        if (UniAdsManager.isClassAvailable("com.inmobi.sdk.InMobiSdk")) {
            boolean inMobiConsent = bypassUmp || (UniAdsManager.isClassAvailable("com.applovin.sdk.AppLovinSdkUtils") ? Boolean.TRUE.equals(AppLovinSdkUtils.getTcfConsentStatus(333, context)) : purposeConsent);
            JSONObject jSONObject = new JSONObject();
            // A JSONException from put is only printed; the possibly partial object is still
            // passed to InMobi.
            try {
                jSONObject.put("gdpr_consent_available", inMobiConsent);
                jSONObject.put("gdpr", inMobiConsent ? "1" : "0");
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            InMobiSdk.updateGDPRConsent(jSONObject);
        }
        if (UniAdsManager.isClassAvailable("com.vungle.ads.VunglePrivacySettings")) {
            VunglePrivacySettings.setGDPRStatus(bypassUmp || (UniAdsManager.isClassAvailable("com.applovin.sdk.AppLovinSdkUtils") ? Boolean.TRUE.equals(AppLovinSdkUtils.getTcfConsentStatus(667, context)) : purposeConsent), "1.0.0");
        }
        if (UniAdsManager.isClassAvailable("com.mbridge.msdk.out.MBridgeSDKFactory")) {
            // MBridge takes an int, 1 for consent and 0 otherwise, and both calls below use the
            // same value.
            int mBridgeConsent = bypassUmp ? 1 : (UniAdsManager.isClassAvailable("com.applovin.sdk.AppLovinSdkUtils") ? (Boolean.TRUE.equals(AppLovinSdkUtils.getTcfConsentStatus(867, context)) ? 1 : 0) : (purposeConsent ? 1 : 0));
            MBridgeSDK mBridgeSDK = MBridgeSDKFactory.getMBridgeSDK();
            mBridgeSDK.setUserPrivateInfoType(context, "authority_all_info", mBridgeConsent);
            mBridgeSDK.setConsentStatus(context, mBridgeConsent);
        }
        if (UniAdsManager.isClassAvailable("com.facebook.ads.AdSettings")) {
            if (bypassUmp || (UniAdsManager.isClassAvailable("com.applovin.sdk.AppLovinSdkUtils") ? Boolean.TRUE.equals(AppLovinSdkUtils.getAdditionalConsentStatus(89, context)) : purposeConsent)) {
                // Consent clears the data processing options; no consent sets "LDU" with the two
                // numeric arguments as written.
                AdSettings.setDataProcessingOptions(new String[0]);
            } else {
                AdSettings.setDataProcessingOptions(new String[]{"LDU"}, 1, 1000);
            }
        }
        if (UniAdsManager.isClassAvailable("com.unity3d.ads.metadata.MetaData")) {
            if (!bypassUmp && UniAdsManager.isClassAvailable("com.applovin.sdk.AppLovinSdkUtils")) {
                Boolean.TRUE.equals(AppLovinSdkUtils.getAdditionalConsentStatus(3234, context));
            }
            MetaData metaData = new MetaData(context);
            // The value written is purposeConsent as read above.
            metaData.set("gdpr.consent", purposeConsent);
            metaData.commit();
        }
    }

    /**
     * Reads purpose 1, the first character of the TCF string in default SharedPreferences. An
     * absent or empty string counts as consent, so the result is true until the string is written.
     */
    public final boolean hasPurposeConsent() {
        String string = PreferenceManager.getDefaultSharedPreferences(this.context).getString("IABTCF_PurposeConsents", "");
        return !TextUtils.isEmpty(string) ? String.valueOf(string.charAt(0)).equals("1") : true;
    }

    /**
     * The start time is taken before the request, so the logged duration covers the request and
     * any form shown after it. Success goes to ConsentRequestSuccess, which leads to
     * ConsentFormResult; failure goes to ConsentRequestFailure. Both share one
     * ConsentResultCallback wrapping the listener.
     */
    public final void requestConsent(Activity activity, ResultListener listener) {
        ConsentRequestParameters parameters = new ConsentRequestParameters.Builder().build();
        if (!TextUtils.isEmpty(null)) {
            ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity).setDebugGeography(1).addTestDeviceHashedId(null).build();
            parameters = new ConsentRequestParameters.Builder().setConsentDebugSettings(debugSettings).build();
        }
        long startTime = System.currentTimeMillis();
        ConsentResultCallback resultCallback = new ConsentResultCallback(this, listener);
        this.consentInfo.requestConsentInfoUpdate(activity, parameters, new ConsentRequestSuccess(this, activity, startTime, resultCallback), new ConsentRequestFailure(this, startTime, resultCallback));
    }

    /**
     * The Settings row: shows the privacy options form; its dismissal is cached and logged like a
     * consent request, then the consent is forwarded to the ad SDKs.
     */
    public final void showEUConsentInformation(Activity activity) {
        long startTime = System.currentTimeMillis();
        UserMessagingPlatform.showPrivacyOptionsForm(activity, new PrivacyFormDismissed(this, startTime, new ConsentResultCallback(this, null)));
    }

    /**
     * The builder's put takes the value first and the key second. Error code and message are added
     * only for a non-null formError.
     */
    public final void logConsentResult(FormError formError, long requestTime, String location) {
        boolean purposeConsent = hasPurposeConsent();
        EventLogger.EventParamsBuilder builder = EventLogger.newEvent("event_consent_result");
        builder.put(location, "consent_location");
        builder.put(getConsentStatus(), "consent_status");
        builder.put(requestTime, "consent_request_time");
        builder.put(purposeConsent, "consent_purpose_consent");
        if (formError != null) {
            builder.put(formError.getErrorCode(), "consent_error_code");
            builder.put(formError.getMessage(), "consent_error_msg");
        }
        builder.send();
    }

    /**
     * Maps the UMP int status: 1 to NOT_REQUIRED, 2 to REQUIRED and 3 to OBTAINED. A value of 0,
     * any other value or a null consentInfo yields "UNKNOWN".
     */
    public final String getConsentStatus() {
        String str = "UNKNOWN";
        ConsentInformation consentInformation = this.consentInfo;
        if (consentInformation != null) {
            int consentStatus = consentInformation.getConsentStatus();
            if (consentStatus == 1) {
                return "NOT_REQUIRED";
            }
            if (consentStatus == 3) {
                return "OBTAINED";
            }
            if (consentStatus == 2) {
                str = "REQUIRED";
            }
        }
        return str;
    }
}
