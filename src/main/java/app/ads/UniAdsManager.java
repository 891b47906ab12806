/*
 * Holds the ad configuration for the current process and turns it into provider handlers, page
 * definitions and cache lifetimes. The constructor restores the last stored configuration from
 * preferences or a locked file and applies it; later configurations arrive as bytes through
 * updateConfiguration or through a change of the stored config key, and are applied only when
 * their version differs. applyConfiguration rebuilds params, pages and TTLs, queues cache cleanup
 * for providers and placements that disappeared, and creates, reuses or resets provider handlers.
 * Activity lifecycle callbacks and an Instrumentation monitor bind pending page loaders to the
 * activities and intents their providers handle.
 */
package app.ads;

import Reflection.android.app.ActivityThread3;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.zenralix.uniads.AdsLoader;
import com.zenralix.uniads.LoadInterceptor;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.internal.PlaceholderActivity;
import com.zenralix.uniads.loader.WaterfallAdsQueue;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.zenralix.uniads.proto.nano.UniAdsProto.AdsConfiguration;
import com.zenralix.uniads.proto.nano.UniAdsProto.AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto.AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto.AdsProviderParams;
import com.zenralix.uniads.proto.nano.UniAdsProto.BaseAdsPlacement;
import com.brivono.finder.torres.App;

import ads.AdmobProvider;
import ads2.AppLovinProvider;
import ads.topon.TopOnProvider;
import ads.tradplus.TradPlusProvider;
import app.rtb.RtbAdsProvider;
import prefs.AppPreferences;
import prefs.KeyValueStore;
import prefs.KeyValueStore.PreferenceEditor;
import adpage.PageLoader;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

final public class UniAdsManager implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Message codes for messageHandler: config bytes to apply in obj, the personal-ad flag in
     * arg1, and a finished loader in obj.
     */
    private static final int WHAT_UPDATE_CONFIG = 1;
    private static final int WHAT_PERSONAL_AD_CHANGE = 2;
    private static final int WHAT_PAGE_FINISH = 3;

    /**
     * pagePrefs holds the serialized configuration under config and the disable_personal_ad flag;
     * userPrefs is read by loadStoredParams.
     */
    public final KeyValueStore pagePrefs, userPrefs;
    public final ActivityCallbacks activityCallbacks;
    public final ActivityStartMonitor activityMonitor;
    public final MessageHandler messageHandler;
    public final PrefsChangeListener prefsListener;
    public final Activity placeholderActivity;
    public final Instrumentation instrumentation;
    /**
     * Guarded by synchronizing on the set itself; notifyListeners copies it under that lock before
     * iterating.
     */
    public final HashSet<AdsLoader> listeners;
    public final ArrayList<LoadInterceptor> interceptors = new ArrayList<>();
    /**
     * providerHandlers holds the active handler per provider; retiredProviders keeps handlers of
     * providers dropped by a configuration so they can be reused if the provider returns.
     */
    public final HashMap<UniAds.AdsProvider, AdProviderBase> providerHandlers, retiredProviders;
    /**
     * Ad cache whose cleanupHandler receives code 1 with a dropped provider, code 2 with a
     * CacheKey for a removed placement, and code 3 as a delayed message from enqueueAd.
     */
    public final AdsCache scheduler;
    /**
     * Part of the process name after the package name, matched against each provider's
     * enabledProcesses list.
     */
    public final String processSuffix;
    /**
     * adsByLoader maps a PageLoader to its UniAds; loaderByActivity maps an Activity to the
     * PageLoader bound to it.
     */
    public final HashMap adsByLoader, loaderByActivity;
    public final App app;
    /**
     * Keyed by provider value, each entry maps an ads type value to its cache lifetime in seconds.
     */
    public final SparseArray<SparseIntArray> cacheTtls;

    /**
     * Persisted in pagePrefs and changed only by WHAT_PERSONAL_AD_CHANGE, which also resets every
     * provider handler.
     */
    public boolean disablePersonalAd;
    public boolean cacheBidLosers;
    /**
     * Upper 32 bits are the policy group and lower 32 bits the version code; 0 means no
     * configuration has been applied.
     */
    public long policyVersion;
    /**
     * Keyed by provider value and holding only providers enabled for this process.
     */
    public SparseArray<UniAdsProto.AdsProviderParams> providerParams;
    /**
     * Replaced as a whole by applyConfiguration; also holds a separate copy of a page under each
     * of its aliases.
     */
    public HashMap<String, UniAdsProto.AdsPage> pagesByName;

    public UniAdsManager(App app) {
        this.activityCallbacks = new ActivityCallbacks();
        this.activityMonitor = new ActivityStartMonitor();
        this.messageHandler = new MessageHandler();
        this.prefsListener = new PrefsChangeListener();
        this.app = app;
        scheduler = new AdsCache(app);
        // Creates an unstarted PlaceholderActivity instance through Instrumentation.newActivity
        // when the manifest declares it; if the lookup or creation fails, placeholderActivity
        // stays null.
        ComponentName placeholder = new ComponentName(app, PlaceholderActivity.class);
        Activity activity = null;
        ActivityInfo aInfo = null;
        try {
            aInfo = app.getPackageManager().getActivityInfo(placeholder, 0);
        } catch (Throwable ignored) {
        }
        if (aInfo != null) {
            Intent intent = new Intent();
            intent.setComponent(placeholder);
            Instrumentation placeholderInstrumentation = new Instrumentation();
            try {
                activity = placeholderInstrumentation.newActivity(PlaceholderActivity.class,
                        app.getApplicationContext(), null, app, intent, aInfo, aInfo.loadLabel(
                                app.getPackageManager()), null, null, null);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        placeholderActivity = activity;
        pagePrefs = AppPreferences.get(app).open("page_uniads");
        userPrefs = AppPreferences.get(app).open("uniads_userinfo");
        providerParams = new SparseArray<>();
        pagesByName = new HashMap<>();
        cacheTtls = new SparseArray<>();
        providerHandlers = new HashMap<>();
        retiredProviders = new HashMap<>();
        String name;
        // Application.getProcessName exists from API 28; older releases search the running
        // processes for this pid and fall back to the package name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            name = Application.getProcessName();
        } else {
            name = null;
            try {
                List<ActivityManager.RunningAppProcessInfo> processes =
                        ((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
                int pid = android.os.Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        name = info.processName;
                        break;
                    }
                }
            } catch (Throwable ignored) {

            }
            if (name == null) {
                name = app.getPackageName();
            }
        }
        // For package com.example running as com.example:remote the suffix is :remote; a process
        // named exactly like the package gets an empty suffix.
        processSuffix = name.length() > app.getPackageName().length() ? name.substring(app.getPackageName().length()) : "";
        adsByLoader = new HashMap();
        loaderByActivity = new HashMap();
        loadStoredParams();
        listeners = new HashSet<>();
        // The process Instrumentation is fetched through the ActivityThread3 accessors and stays
        // null if no ActivityThread is returned.
        Object activityThread = ActivityThread3.currentActivityThread.invoke();
        if (activityThread != null) {
            instrumentation = ActivityThread3.mInstrumentation.get(activityThread);
        } else {
            instrumentation = null;
        }
        SharedPreferences prefs;
        // When pagePrefs lacks the flag, it is read from the legacy UniAds SharedPreferences and
        // copied into pagePrefs, so the legacy store is consulted only once.
        if (pagePrefs.contains("disable_personal_ad")) {
            disablePersonalAd = pagePrefs.getBoolean("disable_personal_ad", false);
        } else {
            prefs = app.getSharedPreferences("UniAds", Context.MODE_MULTI_PROCESS);
            disablePersonalAd = prefs.getBoolean("disable_personal_ad", false);
            PreferenceEditor edit = pagePrefs.edit();
            edit.putBoolean("disable_personal_ad", disablePersonalAd);
            edit.apply();
        }
        UniAdsProto.AdsConfiguration configuration = null;
        // A stored config takes precedence; if its bytes fail to parse, configuration stays null
        // and policyVersion is set to 0 below.
        if (pagePrefs.contains("config")) {
            try {
                configuration = UniAdsProto.AdsConfiguration
                        .parseFrom(pagePrefs.getBytes("config", null));
            } catch (Throwable ignored) {

            }
        } else {
            // Without a stored config, the configuration is read from uniads.bin in the app files
            // directory.
            File file = app.getFileStreamPath("uniads.bin");
            RandomAccessFile raf = null;
            FileLock lock = null;
            FileChannel fc = null;
            try {
                raf = new RandomAccessFile(file, "rw");
                fc = raf.getChannel();
                // fc.lock takes an exclusive lock across processes, blocking until no other holder
                // remains, so the file is not read while another process holds it.
                lock = fc.lock();
                // Mode rw creates a missing file empty, so zero bytes are read and parse to a
                // default message with version 0.
                byte[] cfgBytes = new byte[(int) raf.length()];
                raf.seek(0);
                raf.read(cfgBytes);
                configuration = UniAdsProto.AdsConfiguration.parseFrom(cfgBytes);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (lock != null) {
                        lock.close();
                    }
                    if (fc != null) {
                        fc.close();
                    }
                    if (raf != null) {
                        raf.close();
                    }
                } catch (IOException ignored) {

                }
            }
            // Any read or parse failure falls back to an empty configuration, which the version
            // check below does not apply.
            if (configuration == null) {
                configuration = new UniAdsProto.AdsConfiguration();
            }
        }
        if (configuration != null && configuration.version != 0) {
            applyConfiguration(configuration);
        } else {
            policyVersion = 0;
        }

        pagePrefs.registerKeyListener("config", this);
        pagePrefs.registerOnSharedPreferenceChangeListener(prefsListener);
    }

    /**
     * Class.forName detects whether an SDK is linked into the app; any Throwable, including
     * linkage errors, counts as absent.
     */
    public static boolean isClassAvailable(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * Replaces the current configuration with payload and reconciles handlers and cache with it;
     * callers other than the constructor hold this object's lock while calling it.
     */
    public final void applyConfiguration(UniAdsProto.AdsConfiguration payload) {
        SparseArray<Set<String>> cleanupJobs = new SparseArray<>();
        HashSet<AdProviderBase> refreshHandlers = new HashSet<>();

        policyVersion = payload.version;
        cacheBidLosers = payload.cacheBidLosers;
        // previousParams ends up holding only providers that are absent from the new payload,
        // since each provider still present is removed from it below.
        SparseArray<UniAdsProto.AdsProviderParams> previousParams = providerParams;
        providerParams = new SparseArray<>();
        cacheTtls.clear();
        UniAdsProto.AdsProviderParams[] paramsArray = payload.providers;
        if (paramsArray != null) {
            for (UniAdsProto.AdsProviderParams params : paramsArray) {
                // A value of * enables the provider in every process; otherwise it is a
                // comma-separated list of suffixes, and the provider is skipped unless
                // processSuffix matches one of them.
                if (!TextUtils.equals(params.enabledProcesses, "*")) {
                    boolean match = false;
                    for (String str : params.enabledProcesses.split(",")) {
                        if (TextUtils.equals(str, processSuffix)) {
                            match = true;
                            break;
                        }
                    }
                    if (!match) {
                        continue;
                    }
                }
                // A provider present both before and after keeps its handler, which is queued for
                // onReset because its params may have changed.
                int index = previousParams.indexOfKey(params.provider);
                if (index >= 0) {
                    AdProviderBase handler = providerHandlers.get(UniAds.AdsProvider.valueOf(params.provider));
                    if (handler != null) {
                        refreshHandlers.add(handler);
                    }
                    previousParams.removeAt(index);
                }
                providerParams.put(params.provider, params);
                // Each cache entry maps an ads type to a TTL in seconds; providers without cache
                // entries get no row, so cacheTtlMillis returns 0 for them.
                if (params.cache != null) {
                    SparseIntArray spa = new SparseIntArray();
                    for (UniAdsProto.AdsCacheParams cacheParams : params.cache) {
                        spa.put(cacheParams.type, cacheParams.ttlSecond);
                    }
                    cacheTtls.put(params.provider, spa);
                }
            }
        }

        // Collects every placement id of the old pages by provider; ids still present in the new
        // pages are removed below, leaving only placements that disappeared.
        for (UniAdsProto.AdsPage page : pagesByName.values()) {
            if (page.placements == null) {
                continue;
            }
            for (UniAdsProto.AdsPlacement placement : page.placements) {
                Set<String> jobs = cleanupJobs.get(placement.base.provider);
                if (jobs == null) {
                    jobs = new HashSet<>();
                    cleanupJobs.put(placement.base.provider, jobs);
                }
                jobs.add(placement.base.placementId);
            }
        }
        // A fresh map is built instead of clearing the old one, so the loop above has already read
        // the old pages.
        pagesByName = new HashMap<>();
        UniAdsProto.AdsPage[] pageArray = payload.pages;
        if (pageArray != null) {
            for (UniAdsProto.AdsPage page : pageArray) {
                // A non-negative type2 overrides type, and likewise provider2 overrides provider,
                // so lookups later read type and provider only.
                if (page.type2 >= 0) {
                    page.type = page.type2;
                }
                pagesByName.put(page.name, page);
                if (page.placements != null) {
                    for (UniAdsProto.AdsPlacement placement : page.placements) {
                        UniAdsProto.BaseAdsPlacement base = placement.base;
                        if (base.provider2 >= 0) {
                            base.provider = base.provider2;
                        }
                        // Checked after provider2 is applied, so a placement counts as kept only
                        // when its id stays under the same effective provider.
                        Set<String> jobs = cleanupJobs.get(base.provider);
                        if (jobs != null) {
                            jobs.remove(placement.base.placementId);
                            if (jobs.isEmpty()) {
                                cleanupJobs.remove(placement.base.provider);
                            }
                        }
                    }
                    // Each alias gets a deep copy made by serializing and reparsing the page, so
                    // renaming it leaves the original page untouched; aliases are only processed
                    // for pages that have placements.
                    if (page.alias != null && page.alias.length > 0) {
                        for (String alias : page.alias) {
                            try {
                                UniAdsProto.AdsPage aliasPage =
                                        UniAdsProto.AdsPage.parseFrom(MessageNano.toByteArray(page));
                                aliasPage.name = alias;
                                pagesByName.put(alias, aliasPage);
                            } catch (InvalidProtocolBufferNanoException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }

        // Providers left in previousParams were dropped: their cache is cleared by message 1 and
        // their handler moves to retiredProviders.
        for (int i = 0; i < previousParams.size(); ++i) {
            UniAds.AdsProvider provider = UniAds.AdsProvider.valueOf(previousParams.keyAt(i));
            if (provider != null) {
                scheduler.cleanupHandler.obtainMessage(1, provider).sendToTarget();
                AdProviderBase handler = providerHandlers.remove(provider);
                if (handler != null) {
                    retiredProviders.put(provider, handler);
                }
            }
        }

        // Each placement that vanished from every page of its provider gets a code 2 message with
        // a CacheKey so only its cached ads are removed.
        for (int i = 0; i < cleanupJobs.size(); ++i) {
            UniAds.AdsProvider provider = UniAds.AdsProvider.valueOf(cleanupJobs.keyAt(i));
            if (provider != null) {
                for (String placementId : cleanupJobs.valueAt(i)) {
                    Handler cleanupHandler = scheduler.cleanupHandler;
                    AdsCache.CacheKey key = new AdsCache.CacheKey();
                    key.provider = provider;
                    key.placementId = placementId;
                    cleanupHandler.obtainMessage(2, key).sendToTarget();
                }
            }
        }

        // Repeats passes over providerParams until one adds no handler; a provider whose SDK class
        // is missing gets no handler and does not set modified, so it cannot keep the loop
        // running.
        boolean modified;
        do {
            modified = false;
            for (int i = 0; i < providerParams.size(); ++i) {
                UniAds.AdsProvider provider = UniAds.AdsProvider.valueOf(providerParams.keyAt(i));
                if (provider != null && !providerHandlers.containsKey(provider)) {
                    // A retired handler is reused instead of rebuilt and, like handlers that
                    // stayed, is queued for onReset.
                    AdProviderBase handler = retiredProviders.remove(provider);
                    if (handler == null) {
                        // The handler is chosen by the provider's ordinal: 0 is RtbAdsProvider, 1
                        // to 4 are the SDK providers, each built only when its SDK entry class
                        // loads, and other ordinals get none.
                        switch (provider.ordinal()) {
                            case 0:
                                handler = new RtbAdsProvider(this);
                                break;
                            case 1:
                                if (isClassAvailable("com.google.android.gms.ads.MobileAds")) {
                                    handler = new AdmobProvider(this);
                                }
                                break;
                            case 2:
                                if (isClassAvailable("com.applovin.sdk.AppLovinSdk")) {
                                    handler = new AppLovinProvider(this);
                                }
                                break;
                            // For these two providers the SDK version check, the reward_verify
                            // action registration and SDK initialization run only when a new
                            // handler is created, not when a retired one is reused.
                            case 3:
                                if (isClassAvailable("com.tradplus.ads.open.TradPlusSdk")) {
                                    TradPlusProvider tradPlus = new TradPlusProvider(this);
                                    handler = tradPlus;
                                    TradPlusProvider.checkSdkVersion();
                                    UniAdsExtensions.register(UniAdsExtensions.Action.class, "reward_verify");
                                    tradPlus.initSdk();
                                }
                                break;
                            case 4:
                                if (isClassAvailable("com.anythink.core.api.ATSDK")) {
                                    TopOnProvider topOn = new TopOnProvider(this);
                                    handler = topOn;
                                    TopOnProvider.checkSdkVersion();
                                    UniAdsExtensions.register(UniAdsExtensions.Action.class, "reward_verify");
                                    topOn.initSdk();
                                }
                                break;
                            default:
                                break;
                        }
                    } else {
                        refreshHandlers.add(handler);
                    }
                    if (handler != null) {
                        providerHandlers.put(provider, handler);
                        modified = true;
                    }
                }
            }
        } while (modified);
        // Runs after all handlers exist, so resets see the new providerParams and cacheTtls.
        for (AdProviderBase handler : refreshHandlers) {
            handler.onReset();
        }
        if (!providerHandlers.isEmpty()) {
            Arrays.toString(providerHandlers.keySet().toArray());
        }
    }

    public final void notifyListeners(UniAds.AdsType adType, UniAdsProto.AdsPage page, UniAds ad) {
        ArrayList<AdsLoader> listeners;
        synchronized (this.listeners) {
            listeners = new ArrayList<>(this.listeners);
        }
        for (AdsLoader listener : listeners) {
        }
    }

    /**
     * Stores the ads in the cache, keyed by its activity when the context is an activity.
     */
    public final void enqueueAd(UniAds ads) {
        AdsCache ac = scheduler;

        ads.getBidProvider();
        ads.getPlacementId();

        // Expired ads are dropped, as are ads bound to a finishing activity, except when the
        // context is a PlaceholderActivity.
        Context activity = ads.getContext();
        if (ads.isExpired() || (activity instanceof Activity
                && (!(activity instanceof PlaceholderActivity) && ((Activity) activity).isFinishing()))) {
            return;
        }

        // Nothing is stored when the cache refuses registration.
        if (!ac.register(ads)) {
            return;
        }
        // Activity-bound ads are kept in a set per activity, so adding the same ad twice leaves
        // one entry; other contexts go into the global list.
        if (activity instanceof Activity) {
            HashMap map = ac.activityAds;
            Activity key = (Activity) activity;
            Set set = (Set) map.get(key);
            if (set == null) {
                set = new HashSet<>();
                map.put(key, set);
            }
            set.add(ads);
        } else {
            ac.globalAds.add(ads);
        }

        Handler cleanupHandler = ac.cleanupHandler;
        // The delayed code 3 message is queued only if none is pending, so repeated enqueues
        // within a minute share one cleanup run.
        if (!cleanupHandler.hasMessages(3)) {
            cleanupHandler.sendEmptyMessageDelayed(3, 60_000L);
        }
    }

    /**
     * Converts the configured seconds to milliseconds with a long multiply; a provider without
     * cache entries or an unlisted type gives 0, as SparseIntArray.get defaults to 0. A TTL of 300
     * gives 300000.
     */
    public final long cacheTtlMillis(UniAds.AdsProvider provider, UniAds.AdsType adsType) {
        SparseIntArray array = cacheTtls.get(provider.value);
        if (array == null) {
            return 0;
        }
        return array.get(adsType.value) * 1000L;
    }

    /**
     * For policyVersion 0x0000000300000007 this returns 3, while the (int) casts used elsewhere
     * give the code 7.
     */
    public final int policyGroup() {
        return (int) (policyVersion >> 32);
    }

    /**
     * Binds page loaders to the activities their ads open and releases the binding when the
     * activity is destroyed.
     */
    private class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
            // The platform delivers onActivityPreCreated only from API 29, so on older releases it
            // is invoked here first, before the bound loader is looked up.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                try {
                    onActivityPreCreated(activity, bundle);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            PageLoader pageLoader = (PageLoader) loaderByActivity.get(activity);
            if (pageLoader != null) {
                UniAds ad = (UniAds) adsByLoader.get(pageLoader);
                try {
                    pageLoader.onActivityCreate();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public final void onActivityPreCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
            // Binds the activity to the first loader whose bid provider has a handler that accepts
            // it; entries without a handler are skipped.
            for (Map.Entry<PageLoader, UniAds> entry : (Iterable<Map.Entry<PageLoader, UniAds>>) adsByLoader.entrySet()) {
                AdProviderBase provider = providerHandlers.get(entry.getValue().getBidProvider());
                if (provider != null) {
                    if (!provider.canShowIn(activity)) {
                        continue;
                    }
                    loaderByActivity.put(activity, entry.getKey());
                    try {
                        entry.getKey().onActivityPreCreate();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    // Cancels a pending page-finish message for this loader, matched by identity,
                    // so the loader is not dropped now that an activity shows its ad.
                    messageHandler.removeMessages(WHAT_PAGE_FINISH, entry.getKey());
                    break;
                }
            }
        }
        @Override
        public final void onActivityStarted(@NonNull Activity activity) {
        }
        @Override
        public final void onActivityResumed(@NonNull Activity activity) {
        }
        @Override
        public final void onActivityPaused(@NonNull Activity activity) {
        }
        @Override
        public final void onActivityStopped(@NonNull Activity activity) {
        }
        @Override
        public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle
                bundle) {
        }

        @Override
        public final void onActivityDestroyed(@NonNull Activity activity) {
            // Unbinds the activity and drops its loader's ad; once the last ad is gone, this
            // callback and the start monitor are detached from the app.
            PageLoader pageLoader = (PageLoader) loaderByActivity.remove(activity);
            if (pageLoader != null) {

                UniAds ads = (UniAds) adsByLoader.remove(pageLoader);
                if (adsByLoader.isEmpty() && ads != null) {
                    app.unregisterActivityLifecycleCallbacks(this);
                    if (instrumentation != null) {
                        instrumentation.removeMonitor(activityMonitor);
                    }
                }
                try {
                    pageLoader.onActivityDestroy();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Sees each activity start through Instrumentation and notifies the first loader whose
     * provider handler claims the intent.
     */
    private class ActivityStartMonitor extends Instrumentation.ActivityMonitor {
        @Override
        public final Instrumentation.ActivityResult onStartActivity(Intent intent) {
            for (Map.Entry<PageLoader, UniAds> entry : (Iterable<Map.Entry<PageLoader, UniAds>>) adsByLoader.entrySet()) {
                AdProviderBase provider = providerHandlers.get(entry.getValue().getBidProvider());
                if (provider != null && provider.handleIntent(intent)) {
                    try {
                        entry.getKey().onActivityStart();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
            // Returning null lets the start go ahead unchanged instead of supplying a result.
            return null;
        }
    }
    private class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
        @Override
        public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            loadStoredParams();
            for (AdProviderBase adProviderBase : providerHandlers.values()) {
            }
        }
    }

    public final Activity getPlaceholderActivity() {
        return placeholderActivity;
    }

    /**
     * Bound to the main looper, so every message is handled on the main thread, the same thread
     * that delivers the activity lifecycle callbacks.
     */
    private class MessageHandler extends Handler {

        private MessageHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_PAGE_FINISH:
                    // obj is the finished loader; when its removal empties adsByLoader, the
                    // lifecycle callback and start monitor are detached as on activity destroy.
                    UniAds ads = (UniAds) adsByLoader.remove(msg.obj);
                    if (adsByLoader.isEmpty() && ads != null) {
                        app.unregisterActivityLifecycleCallbacks(activityCallbacks);
                        if (instrumentation != null) {
                            instrumentation.removeMonitor(activityMonitor);
                        }
                    }
                    break;
                case WHAT_UPDATE_CONFIG:
                    updateConfiguration((byte[]) msg.obj);
                    break;
                case WHAT_PERSONAL_AD_CHANGE:
                    // A nonzero arg1 disables personal ads; the flag is persisted and handlers are
                    // reset only when the value actually changes.
                    boolean disable = msg.arg1 != 0;
                    if (disablePersonalAd != disable) {
                        disablePersonalAd = disable;
                        PreferenceEditor edit = pagePrefs.edit();
                        edit.putBoolean("disable_personal_ad", disablePersonalAd);
                        edit.apply();
                        for (AdProviderBase adProviderBase : providerHandlers.values()) {
                            adProviderBase.onReset();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Looks up the page under this object's lock and returns a WaterfallAdsQueue, or null after
     * logging event_ad_page_start_failed when the page is missing, its type is unknown, or its API
     * style does not match.
     */
    public final WaterfallAdsQueue createPageLoader(String pageName, UniAds.AdsApiStyle apiStyle) {
        UniAdsProto.AdsPage page;
        synchronized (UniAdsManager.this) {
            page = pagesByName.get(pageName);
        }

        if (page == null) {
            EventLogger.EventParamsBuilder event = EventLogger.newEvent("event_ad_page_start_failed");
            event.put(pageName, "page_name");
            event.put("page not found", "extra_info");
            event.put(policyGroup(), "policy_group");
            // The log records the policy group and the low 32 bits of policyVersion separately.
            event.put((int) policyVersion, "policy_ver");
            event.send();
            return null;
        }
        UniAds.AdsType adsType = UniAds.AdsType.valueOf(page.type);
        if (adsType == null) {
            EventLogger.EventParamsBuilder event = EventLogger.newEvent("event_ad_page_start_failed");
            event.put(pageName, "page_name");
            event.put("unsupported adsType " + page.type, "extra_info");
            event.put(policyGroup(), "policy_group");
            event.put((int) policyVersion, "policy_ver");
            event.send();
            return null;
        }
        // A null apiStyle skips the style check, so any page whose type has a supported style is
        // accepted.
        if (apiStyle != null && adsType.apiStyle != apiStyle) {
            apiStyle.toString();
            Objects.toString(adsType.apiStyle);
            EventLogger.EventParamsBuilder event = EventLogger.newEvent("event_ad_page_start_failed");
            event.put(pageName, "page_name");
            event.put("ApiStyle error: expected " + apiStyle + " actual " + adsType.apiStyle, "extra_info");
            event.put(policyGroup(), "policy_group");
            event.put((int) policyVersion, "policy_ver");
            event.send();
            return null;
        }

        WaterfallAdsQueue wl;
        // Only the standalone, express and native styles are served by a WaterfallAdsQueue; any
        // other style fails with a log entry.
        switch (adsType.apiStyle) {
            case STANDALONE_ADS:
            case EXPRESS_ADS:
            case NATIVE_ADS:
                wl = new WaterfallAdsQueue(this, adsType, page);
                break;

            default:
                Objects.toString(adsType.apiStyle);
                EventLogger.EventParamsBuilder event = EventLogger.newEvent("event_ad_page_start_failed");
                event.put(pageName, "page_name");
                event.put("Unsupported ApiStyle " + adsType.apiStyle, "extra_info");
                event.put(policyGroup(), "policy_group");
                event.put((int) policyVersion, "policy_ver");
                event.send();
                return null;
        }
        return wl;
    }

    public final void loadStoredParams() {
        HashMap u = new HashMap();
        for (Map.Entry<String, ?> entry : userPrefs.getAll().entrySet()) {
            if (entry.getValue() != null) {
                if (entry.getValue() instanceof String) {
                    u.put(entry.getKey(), (String) entry.getValue());
                } else {
                    u.put(entry.getKey(), entry.getValue().toString());
                }
            }
        }
    }

    /**
     * Called when the stored config key changes: the stored bytes are reparsed and applied under
     * this object's lock if their version differs; a parse failure leaves cfg null and changes
     * nothing.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        UniAdsProto.AdsConfiguration cfg = null;
        try {
            cfg = UniAdsProto.AdsConfiguration.parseFrom(pagePrefs.getBytes("config", null));
        } catch (Throwable ignored) {
        }
        synchronized (this) {
            if (cfg != null && cfg.version != policyVersion) {
                applyConfiguration(cfg);
            }
        }
    }

    /**
     * Parses configuration bytes; on failure logs event_ad_policy_upgrade_failed with the Base64
     * bytes, otherwise applies a new version, logs old and new group and code, and persists the
     * bytes.
     */
    public final void updateConfiguration(byte[] result) {
        UniAdsProto.AdsConfiguration configuration = null;
        try {
            configuration = UniAdsProto.AdsConfiguration.parseFrom(result);
        } catch (Throwable ignored) {
        }
        if (configuration == null) {
            EventLogger.EventParamsBuilder eventLogger = EventLogger.newEvent("event_ad_policy_upgrade_failed");
            try {
                String encode = Base64.encodeToString(result, Base64.DEFAULT);
                eventLogger.put(encode, "policy");
            } catch (Throwable ignored) {
            }
            eventLogger.send();
            return;
        }

        synchronized (this) {
            int groupOld = policyGroup();
            int codeOld = (int) policyVersion;
            // Old group and code are captured before applyConfiguration overwrites policyVersion;
            // the same version is ignored, so repeated deliveries are harmless.
            if (configuration.version != policyVersion) {
                applyConfiguration(configuration);
                EventLogger.EventParamsBuilder event = EventLogger.newEvent("event_ad_policy_upgrade");
                event.put(codeOld, "old_version");
                event.put(groupOld, "old_group");
                event.put((int) configuration.version, "new_version");
                event.put((int) (configuration.version >> 32), "new_group");
                event.send();
                // The bytes are stored only after they parsed and were applied; if this write
                // notifies onSharedPreferenceChanged, the reparsed version equals policyVersion
                // and is not applied again.
                PreferenceEditor edit = pagePrefs.edit();
                edit.putBytes("config", result);
                edit.apply();

            }
        }
    }

}
