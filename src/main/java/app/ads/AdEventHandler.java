package app.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.zenralix.uniads.AdCallback;
import com.zenralix.uniads.AdLogLevel;

/**
 * Handler on the main looper. Every post* method runs its task inline on the main thread or posts
 * it there, so the notified flags are only touched on that thread.
 */
public final class AdEventHandler extends Handler {
    public final AdBase adInfo;
    public boolean interactionNotified = false;
    public boolean showNotified = false;
    public boolean paidNotified = false;
    public AdCallback listener;
    public boolean closeNotified = false;
    public final Thread mainThread;

    public AdEventHandler(AdBase ad) {
        super(Looper.getMainLooper());
        adInfo = ad;
        mainThread = Looper.getMainLooper().getThread();
    }

    /**
     * Interactions have no one-shot guard for listeners; every call reaches them.
     */
    public final void onClick(HashMap params) {
        Runnable runnable = new InteractionTask(params);
        if (Thread.currentThread() == mainThread) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    public final void onClose() {
        Runnable runnable = new ClosedTask();
        if (Thread.currentThread() == mainThread) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    public final void postPaid(AdRequestInfo paidInfo) {
        Runnable runnable = new PaidTask(paidInfo);
        if (Thread.currentThread() == mainThread) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    public final void postShow() {
        Runnable runnable = new ShowTask();
        if (Thread.currentThread() == mainThread) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    public abstract static class BaseTask implements Runnable {
        public final HashMap params;

        public BaseTask(HashMap params) {
            this.params = params;
        }

        /**
         * A null params map yields an event with no extra entries. put takes the value first, then
         * the key.
         */
        public final Analytics.AnalyticsEvent createEvent(String category) {
            Analytics.AnalyticsEvent event = Analytics.createEvent(category);
            HashMap eventParams = params;
            if (eventParams != null) {
                for (Map.Entry entry : (Set<Map.Entry>) eventParams.entrySet()) {
                    String key = (String) entry.getKey();
                    event.put(entry.getValue(), key);
                }
            }
            return event;
        }
    }

    public final class InteractionTask extends BaseTask {
        @Override
        public final void run() {
            // Only the first interaction is logged to analytics; manager listeners are notified on
            // every call.
            if (!interactionNotified) {
                interactionNotified = true;
                Analytics.AnalyticsEvent event =
                        createEvent("event_ad_interaction");
                Analytics.log(adInfo, event);
                event.send();
            }
            UniAdsManager manager = AdLogLevel.uniAdsManager;
            // The instanceof test also skips the block when the instance is null.
            if (manager instanceof UniAdsManager) {
                AdBase ad = adInfo;
                HashMap eventParams = params;
                ArrayList list;
                // Listeners are copied under the lock and called outside it, so a callback may
                // register or unregister listeners. Each listener's exception is caught so the
                // rest still run.
                synchronized (manager.listeners) {
                    list = new ArrayList<>(manager.listeners);
                }
                for (com.zenralix.uniads.AdsLoader listener : (ArrayList<com.zenralix.uniads.AdsLoader>) list) {
                    try {
                        listener.load(ad, eventParams);
                    } catch (Throwable error) {
                        error.printStackTrace();
                    }
                }
            }
        }

        public InteractionTask(HashMap params) {
            super(params);
        }
    }

    public final class ShowTask extends BaseTask {
        public ShowTask() {
            super(null);
        }

        @Override
        public final void run() {
            // onAdShow runs before the flag is set, so an exception from it leaves the flag unset.
            if (!showNotified) {
                AdCallback callback = listener;
                if (callback != null) {
                    callback.onAdShow();
                }
                showNotified = true;
                Analytics.AnalyticsEvent event =
                        createEvent("event_ad_show");
                Analytics.log(adInfo, event);
                event.send();
            }
            UniAdsManager manager = AdLogLevel.uniAdsManager;
            if (manager instanceof UniAdsManager) {
                AdBase ad = adInfo;
                ArrayList list;
                synchronized (manager.listeners) {
                    list = new ArrayList<>(manager.listeners);
                }
                for (com.zenralix.uniads.AdsLoader listener : (ArrayList<com.zenralix.uniads.AdsLoader>) list) {
                    try {
                        listener.init(ad);
                    } catch (Throwable error) {
                        error.printStackTrace();
                    }
                }
            }
        }
    }

    public final class ClosedTask extends BaseTask {
        public ClosedTask() {
            super(null);
        }

        @Override
        public final void run() {
            // Close is reported once and reaches no manager listeners.
            if (!closeNotified) {
                AdCallback callback = listener;
                AdBase ad = adInfo;
                if (callback != null) {
                    callback.onAdClose(ad);
                }
                closeNotified = true;
                Analytics.AnalyticsEvent event = createEvent("event_ad_dismiss");
                Analytics.log(ad, event);
                event.send();
            }
        }
    }

    public final class PaidTask extends BaseTask {
        public final AdRequestInfo paidInfo;

        @Override
        public final void run() {
            // Built with null params, so the paid event carries no extra entries; paidInfo goes
            // only to the listeners.
            if (!paidNotified) {
                paidNotified = true;
                Analytics.AnalyticsEvent event =
                        createEvent("event_ad_paid");
                Analytics.log(adInfo, event);
                event.send();
            }
            UniAdsManager manager = AdLogLevel.uniAdsManager;
            if (manager instanceof UniAdsManager) {
                AdBase ad = adInfo;
                AdRequestInfo info = paidInfo;
                ArrayList list;
                synchronized (manager.listeners) {
                    list = new ArrayList<>(manager.listeners);
                }
                for (com.zenralix.uniads.AdsLoader listener : (ArrayList<com.zenralix.uniads.AdsLoader>) list) {
                    try {
                        listener.show(ad, info);
                    } catch (Throwable error) {
                        error.printStackTrace();
                    }
                }
            }
        }

        public PaidTask(AdRequestInfo paidInfo) {
            super(null);
            this.paidInfo = paidInfo;
        }
    }
}
