/*
 * Static helpers for connectivity checks, dp-to-pixel conversion, device and locale identifiers,
 * advertising ID access, and window insets and flags. Most lookups swallow failures and return a
 * default instead of throwing; getAdvertisingId is the exception and rejects main-thread calls.
 * NetWorkState is only declared here, and DeviceInfoProvider stores its ordinal. The one-letter
 * methods at the end forward to the named ones.
 */
package com.zenralix.matrix;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import adid.AdIdHelper;
import prefs.AppPreferences;
import prefs.KeyValueStore;

import java.lang.reflect.Field;

public final class SystemInfo {
    /**
     * Counts a network that is still connecting as available. A null context, a missing service,
     * no active network or any exception gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            if (connectivityManager == null) {
                return false;
            }
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
                return false;
            }
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    public enum NetWorkState {
        WIFI,
        CELLULAR,
        NONE
    }

    /**
     * Rounds half up for positive values: 25 dp at density 2.75 gives 68.75 + 0.5 = 69.25, which
     * is cast to 69.
     */
    public static int dp2px(Context context, int i) {
        return (int) ((((float) i) * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Tries the secure setting, then the system setting, then the Build.SERIAL field read by
     * reflection. Each step runs only if the previous one produced null or empty, and exceptions
     * are ignored.
     */
    public static String getAndroidId(Context context) {
        String str = "";
        try {
            str = Settings.Secure.getString(context.getContentResolver(), "android_id");
        } catch (Exception unused) {
        }
        if (TextUtils.isEmpty(str)) {
            try {
                str = Settings.System.getString(context.getContentResolver(), "android_id");
            } catch (Exception unused2) {
            }
        }
        if (str == null || str.length() == 0) {
            try {
                Field declaredField = Build.class.getDeclaredField("SERIAL");
                declaredField.setAccessible(true);
                // Can return null if the field holds null; getSafeAndroidId turns that into an
                // empty string.
                return (String) declaredField.get(null);
            } catch (Exception unused3) {
            }
        }
        return str;
    }

    public static String getSafeAndroidId(Context context) {
        String androidId = getAndroidId(context);
        return TextUtils.isEmpty(androidId) ? "" : androidId;
    }

    /**
     * Prefers the network country, then the SIM country, then the locale's country, which may
     * itself be empty.
     */
    public static String getCountryCode(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        String str = null;
        if (telephonyManager != null) {
            String networkCountryIso = telephonyManager.getNetworkCountryIso();
            if (!TextUtils.isEmpty(networkCountryIso)) {
                str = networkCountryIso;
            } else {
                String simCountryIso = telephonyManager.getSimCountryIso();
                if (!TextUtils.isEmpty(simCountryIso)) {
                    str = simCountryIso;
                }
            }
        }
        return TextUtils.isEmpty(str) ? context.getResources().getConfiguration().locale.getCountry() : str;
    }

    @NonNull
    @WorkerThread
    public static String getAdvertisingId(@NonNull Context context) {
        // Only worker threads proceed. The lookup can block, and any exception from it returns an
        // empty string.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            String str = "";
            try {
                return AdIdHelper.retrieve(context);
            } catch (Exception e) {
                e.printStackTrace();
                return str;
            }
        } else {
            throw new IllegalStateException("You can not get advertise ID on main thread!");
        }
    }

    @NonNull
    public static String getCachedGaid(@NonNull Context context) {
        String str;
        synchronized (AdIdHelper.class) {
            // Loads from the "matrix" store only while gaid is empty and retrieveTime is negative.
            // The load sets retrieveTime to the stored value, or 0 if none, so an empty stored
            // gaid is not read again unless the stored time is negative. The class lock guards
            // these shared static fields.
            if (TextUtils.isEmpty(AdIdHelper.gaid) && AdIdHelper.retrieveTime < 0) {
                KeyValueStore store = AppPreferences.get(context).getStore("matrix");
                AdIdHelper.retrieveTime = store.getLong("key_gaid_retrieve_time", 0);
                AdIdHelper.gaid = store.getString("gaid", "");
            }
            str = AdIdHelper.gaid;
        }
        return str;
    }

    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        Resources resources = context.getResources();
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        int dimensionPixelSize = identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;
        // A missing or zero dimen falls back to 25 dp, which is 69 px at density 2.75.
        return dimensionPixelSize == 0 ? dp2px(context, 25) : dimensionPixelSize;
    }

    public static boolean isActivityAlive(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        // true ^ destroyed is the negation, so the activity counts as alive only when it is
        // neither finishing nor destroyed.
        return true ^ activity.isDestroyed();
    }

    public static void setImmersive(@NonNull Activity activity, boolean z) {
        try {
            View decorView = activity.getWindow().getDecorView();
            if (z) {
                // z selects which flag set is applied; any exception is swallowed and leaves the
                // visibility unchanged.
                decorView.setSystemUiVisibility(9216);
            } else {
                decorView.setSystemUiVisibility(1280);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * 0 when the platform has no navigation bar dimen.
     */
    public static int getNavigationBarHeight(Context context) {
        // Unlike getStatusBarHeight, there is no dp fallback, so a zero-sized dimen also returns
        // 0.
        if (context == null) {
            return 0;
        }
        Resources resources = context.getResources();
        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;
    }

    // The short names callers use for the methods above.
    public static boolean a(Context context) { return isNetworkAvailable(context); }
    public static int b(Context context, int i) { return dp2px(context, i); }
    public static String e(Context context) { return getCountryCode(context); }
    public static int h(Context context) { return getStatusBarHeight(context); }
    public static boolean i(Activity activity) { return isActivityAlive(activity); }
    public static void j(@NonNull Activity activity, boolean z) { setImmersive(activity, z); }
}
