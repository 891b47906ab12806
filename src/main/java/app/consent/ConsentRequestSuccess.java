/*
 * Serves two unrelated roles chosen by constructor, so its fields are typed Object. Built with a
 * manager, an activity, a start time and a ConsentResultCallback, it answers a successful consent
 * info update: it asks UMP to load and show the form if required, and ConsentFormResult handles
 * the dismissal. Built with an EventUploader, targets, a payload and a delay, it runs as a
 * TaskQueue task. That task passes the targets to logTargets and the payload to logPayload at
 * clock time plus the delay. Each entry point casts the fields for its own constructor and throws
 * ClassCastException if used with the other.
 */
package app.consent;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import p1.ConsentPayload;
import v1.EventUploader;
import w1.ConsentEventLog;
import x1.TaskQueue;

public final class ConsentRequestSuccess implements ConsentInformation.OnConsentInfoUpdateSuccessListener, TaskQueue.ConsentTask {

    public final Object host;

    public final Object target;

    public final long time;

    public final Object extra;

    public ConsentRequestSuccess(ConsentManager manager, Activity activity, long startTime, ConsentResultCallback callback) {
        this.host = manager;
        this.target = activity;
        this.time = startTime;
        this.extra = callback;
    }

    @Override // x1.TaskQueue.ConsentTask
    public Object execute() {
        EventUploader uploader = (EventUploader) this.host;
        ConsentEventLog consentEventLog = uploader.eventLog;
        consentEventLog.logTargets((Iterable) this.target);
        consentEventLog.logPayload(uploader.clock.getTime() + this.time, (ConsentPayload) this.extra);
        return null;
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener
    public void onConsentInfoUpdateSuccess() {
        ConsentManager manager = (ConsentManager) this.host;
        manager.consentInfo.canRequestAds();
        ConsentResultCallback callback = (ConsentResultCallback) this.extra;
        long startTime = this.time;
        UserMessagingPlatform.loadAndShowConsentFormIfRequired((Activity) this.target, new ConsentFormResult(manager, startTime, callback));
    }

    public ConsentRequestSuccess(EventUploader uploader, Iterable connectionTargets, ConsentPayload payload, long delay) {
        this.host = uploader;
        this.target = connectionTargets;
        this.extra = payload;
        this.time = delay;
    }
}
