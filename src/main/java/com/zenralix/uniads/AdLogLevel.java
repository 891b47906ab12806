package com.zenralix.uniads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import app.ads.UniAdsManager;

/**
 * Process-wide ad state, whatever the name says: the UniAdsManager, the policy version it runs
 * and the activity in the foreground. The application sets uniAdsManager and registers
 * getInstance() for its activity lifecycle callbacks.
 */
public final class AdLogLevel implements Application.ActivityLifecycleCallbacks {
    private static final AdLogLevel holder = new AdLogLevel();

    public static volatile UniAdsManager uniAdsManager;

    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public static AdLogLevel getInstance() {
        return holder;
    }

    /**
     * The last resumed activity, or null once it is destroyed.
     */
    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    /**
     * 0 until a manager with a policy exists.
     */
    public long getPolicyVersion() {
        UniAdsManager manager = uniAdsManager;
        return manager != null ? manager.policyVersion : 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity.get() == activity) {
            currentActivity = new WeakReference<>(null);
        }
    }
}
