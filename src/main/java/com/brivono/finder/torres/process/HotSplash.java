package com.brivono.finder.torres.process;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.content.Intent;
import com.brivono.finder.torres.splash.SplashActivity;
import android.app.ActivityManager;
import android.text.TextUtils;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.brivono.finder.torres.App;

import app.ads2.AdManager;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The constructor registers only the activity callbacks. onStart, onStop and onDestroy run only
 * after this object is also added as a lifecycle observer.
 */
public class HotSplash implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {

    public static HotSplash instance;
    public final App app;

    /**
     * Listeners can be added or removed while they are being iterated, without a
     * ConcurrentModificationException. Adding the same listener twice keeps one entry.
     */
    public final CopyOnWriteArraySet<Object> listeners = new CopyOnWriteArraySet<>();

    public long lastEventTime = 0L;

    // 主线程Handler
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ComponentName resumedComponent;
    public ComponentName createdComponent;

    public HotSplash(App application) {
        this.app = application;
        this.app.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Does nothing while instance is null. Otherwise the work is posted to the main thread, so it
     * runs later even when called from the main thread.
     */
    public static void notifyForeground() {
        HotSplash current = instance;
        if (current != null) {
            // 使用 mainHandler 确保在主线程执行
            current.mainHandler.post(() -> {
                // Stores the running task's top activity when it belongs to this app's own package:
                // coming back to it from the outside screen it opens shows no hot splash.
                for (ActivityManager.RunningTaskInfo info : ((ActivityManager) current.app.getSystemService("activity")).getRunningTasks(1)) {
                    if (info.topActivity != null && TextUtils.equals(current.app.getPackageName(), info.topActivity.getPackageName())) current.createdComponent = info.topActivity;
                }
            });
        }
    }

    // 记录组件信息
    public final void trackComponent(Activity activity, boolean isCreating) {
        if (activity == null) return;
        ComponentName current = activity.getComponentName();
        // Reassigns only when the name differs, so an equal name keeps the stored reference.
        if (current != null && !current.equals(resumedComponent)) {
            resumedComponent = current;
        }
        // A newly created screen ends the exemption that notifyForeground gave another one.
        if (isCreating && current != null && !current.equals(createdComponent)) {
            createdComponent = null;
        }
    }

    // --- ActivityLifecycleCallbacks ---
    @Override public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) { trackComponent(activity, true); }
    /**
     * Clears createdComponent only when the destroyed activity matches it. Other activities leave
     * it unchanged.
     */
    @Override public final void onActivityDestroyed(@NonNull Activity activity) { if (activity == null) return; ComponentName current = activity.getComponentName(); if (current != null && current.equals(createdComponent)) createdComponent = null; }
    @Override public final void onActivityStarted(@NonNull Activity activity) { trackComponent(activity, false); }
    @Override public final void onActivityResumed(@NonNull Activity activity) { trackComponent(activity, false); }
    @Override public final void onActivityPaused(@NonNull Activity activity) {}
    @Override public final void onActivityStopped(@NonNull Activity activity) {}
    @Override public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}

    // --- DefaultLifecycleObserver Callbacks ---
    @Override public final void onStart(@NonNull LifecycleOwner owner) {
        // The splash is requested first. The delayed task then runs on the main thread no earlier
        // than 300 ms after this call.
        AdManager.Companion.getInstance().showSplashOnForeground();
        // 延迟 300ms 后在主线程执行
        mainHandler.postDelayed(() -> {
            // Only back from the background (the app stopped before) to one of the app's own
            // screens: not at a cold start, not to the splash or an ad (another package's screen),
            // nor to the screen that announced an outside screen (notifyForeground).
            ComponentName back = resumedComponent;
            if (lastEventTime == 0L || back == null || back.equals(createdComponent)
                    || back.getClassName().equals(SplashActivity.class.getName())
                    || !back.getClassName().startsWith(app.getPackageName() + ".")) return;
            app.startActivity(new Intent(app, SplashActivity.class).putExtra("intent_key_hot_splash", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }, 300L);
    }

    @Override
    public final void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        // Loaders are stopped every time the app leaves the foreground.
        AdManager.Companion.getInstance().stopAllLoaders();
        lastEventTime = System.currentTimeMillis();

    }

    /**
     * Only the component references are cleared. Listeners, instance and any pending handler posts
     * remain.
     */
    @Override
    public final void onDestroy(@NonNull LifecycleOwner owner) {
        // 在应用彻底销毁时，清理所有引用
        resumedComponent = null;
        createdComponent = null;
    }
}
