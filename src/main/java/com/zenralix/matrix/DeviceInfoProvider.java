/*
 * Gathers a one-time snapshot of device, network, locale, package and install details into a
 * DeviceInfo record. getInstance keeps one process-wide provider bound to the application context
 * from its first call. getInfo builds the record lazily through collectInfo and returns that same
 * object afterwards, so later network or SIM changes are not reflected. The first getInfo call
 * must happen off the main thread, because collectInfo fetches the advertising ID through
 * SystemInfo, which throws there.
 */
package com.zenralix.matrix;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import app.util.ChannelConfig;
import app.util.DeviceIdHelper;

public final class DeviceInfoProvider {
    /**
     * Published through double-checked locking in getInstance; volatile makes the fully built
     * provider, including appContext, visible to threads that skip the lock.
     */
    public static volatile DeviceInfoProvider instance;
    /**
     * Set once from the first caller's context and reduced to the application context, so the
     * provider does not hold an Activity alive.
     */
    public Context appContext;
    /**
     * Null until the first getInfo call; volatile for the same double-checked publication as
     * instance.
     */
    public volatile DeviceInfo info;

    /**
     * A non-static inner class, so each record keeps a reference to the provider that created it;
     * its fields are filled only by collectInfo.
     */
    public final class DeviceInfo {
        public String advertisingId;
        public String androidId;
        public String brand;
        public String channel;
        public String country;
        public String fingerprint;
        public long initTime;
        public String installer;
        public String language;
        public String manufacturer;
        public String model;
        public String operator;
        public String osVersion;
        public String packageName;
        public String platform;
        public String product;
        public int versionCode;
        public String versionName;
        public int screenWidth;
        public int screenHeight;
        /**
         * Holds the ordinal of SystemInfo.NetWorkState: 0 for wifi, 1 for cellular, 2 for none.
         * Reordering that enum changes these stored numbers.
         */
        public int networkType;
        public int simState = -1;
        public String userAgent;
    }

    /**
     * Later calls return the existing provider and ignore their context argument.
     */
    public static DeviceInfoProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceInfoProvider.class) {
                if (instance == null) {
                    DeviceInfoProvider deviceInfoProvider = new DeviceInfoProvider();
                    deviceInfoProvider.appContext = context.getApplicationContext();
                    instance = deviceInfoProvider;
                }
            }
        }
        return instance;
    }

    /**
     * Builds a fresh record on every call and caches nothing; getInfo is what keeps the result.
     */
    public final DeviceInfo collectInfo(Context context) {
        SystemInfo.NetWorkState netWorkState;
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.platform = "1";
        deviceInfo.osVersion = Build.VERSION.RELEASE;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager == null) {
            netWorkState = SystemInfo.NetWorkState.NONE;
        } else {
            try {
                if (connectivityManager.getActiveNetwork() == null) {
                    netWorkState = SystemInfo.NetWorkState.NONE;
                } else {
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                    if (networkCapabilities == null) {
                        netWorkState = SystemInfo.NetWorkState.NONE;
                    } else if (networkCapabilities.hasTransport(0)) {
                        netWorkState = SystemInfo.NetWorkState.CELLULAR;
                    } else if (networkCapabilities.hasTransport(1)) {
                        netWorkState = SystemInfo.NetWorkState.WIFI;
                    } else {
                        netWorkState = SystemInfo.NetWorkState.NONE;
                    }
                }
            } catch (NoSuchMethodError e) {
                // Older platforms lack the network capability API; fall back to the active network info
                e.printStackTrace();
                ConnectivityManager connectivityManager2 = (ConnectivityManager) context.getSystemService("connectivity");
                if (connectivityManager2 != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager2.getActiveNetworkInfo();
                    if (activeNetworkInfo != null) {
                        int type = activeNetworkInfo.getType();
                        // Legacy type 1 is wifi and 0 is mobile; any other type is treated as no
                        // network.
                        if (type == 1) {
                            netWorkState = SystemInfo.NetWorkState.WIFI;
                        } else if (type == 0) {
                            netWorkState = SystemInfo.NetWorkState.CELLULAR;
                        } else {
                            netWorkState = SystemInfo.NetWorkState.NONE;
                        }
                    } else {
                        netWorkState = SystemInfo.NetWorkState.NONE;
                    }
                } else {
                    netWorkState = SystemInfo.NetWorkState.NONE;
                }
            }
        }
        deviceInfo.networkType = netWorkState.ordinal();
        deviceInfo.manufacturer = Build.MANUFACTURER;
        deviceInfo.model = Build.MODEL;
        deviceInfo.product = Build.PRODUCT;
        deviceInfo.fingerprint = Build.FINGERPRINT;
        deviceInfo.brand = Build.BRAND;
        deviceInfo.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        deviceInfo.screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        // Blocks on the lookup and throws IllegalStateException on the main thread; a failed
        // lookup yields an empty string.
        deviceInfo.advertisingId = SystemInfo.getAdvertisingId(context);
        deviceInfo.language = context.getResources().getConfiguration().locale.getLanguage();
        deviceInfo.country = SystemInfo.getCountryCode(context);
        // Initialised before reading userAgent, since the value comes from a static field of the
        // helper.
        DeviceIdHelper.init(context);
        deviceInfo.userAgent = DeviceIdHelper.userAgent;
        deviceInfo.packageName = context.getPackageName();
        // The operator is read only when READ_PHONE_STATE is granted (0 is the granted result);
        // otherwise it is empty.
        deviceInfo.operator = ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == 0 ? ((TelephonyManager) context.getSystemService("phone")).getNetworkOperator() : "";
        deviceInfo.androidId = SystemInfo.getSafeAndroidId(context);
        deviceInfo.simState = DeviceIdHelper.getSimState(context);
        try {
            // If this lookup fails, versionCode stays 0 and versionName stays null.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            deviceInfo.versionCode = packageInfo.versionCode;
            deviceInfo.versionName = packageInfo.versionName;
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        Object obj = ChannelConfig.map.get("key_channel");
        // Falls back to "B0" when the channel map has no entry for the key.
        deviceInfo.channel = obj == null ? "B0" : (String) obj;
        PackageManager packageManager = context.getPackageManager();
        String str = "";
        try {
            // API 30 and later use the install-source API, and older releases use
            // getInstallerPackageName. Either may give null when no installer is recorded, and an
            // exception leaves the empty string.
            if (Build.VERSION.SDK_INT >= 30) {
                str = packageManager.getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
            } else {
                str = packageManager.getInstallerPackageName(context.getPackageName());
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        deviceInfo.installer = str;
        DeviceIdHelper.init(context);
        deviceInfo.initTime = DeviceIdHelper.initTime;
        return deviceInfo;
    }

    public final DeviceInfo getInfo() {
        // Double-checked, so concurrent first callers run collectInfo only once and all share the
        // same record.
        if (this.info == null) {
            synchronized (this) {
                if (this.info == null) {
                    DeviceIdHelper.init(this.appContext);
                    DeviceIdHelper.prefs.getBoolean("is_debug_mode", false);
                    this.info = collectInfo(this.appContext);
                }
            }
        }
        return this.info;
    }
}
