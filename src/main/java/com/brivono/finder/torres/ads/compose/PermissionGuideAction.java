/*
 * Wraps a captured object as a no-argument Kotlin function picked by caseId. Case 0 reports
 * whether an ad load is still pending. Any other caseId handles the permission guide's next
 * button: it logs whether the permission was granted, records that the guide was shown, opens the
 * main track list screen and closes the guide.
 */
package com.brivono.finder.torres.ads.compose;

import android.content.Intent;
import android.text.TextUtils;

import analytics.EventLogger;
import com.brivono.finder.torres.guide.PermissionGuideActivity;
import com.brivono.finder.torres.main.MainTrackListActivity;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.util2.PreferenceStore;

import java.util.HashMap;

public final class PermissionGuideAction implements Function0 {
    public final int caseId;
    public final Object target;

    public PermissionGuideAction(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object target = this.target;
        switch (this.caseId) {
            case 0:
                AdLoadState adLoadState = (AdLoadState) target;
                // This returns true only while loading is unfinished and no error is stored. For
                // example, finished = false with error = null gives true, while finished = false
                // with any error gives false.
                return Boolean.valueOf((((Boolean) adLoadState.finished.getValue()).booleanValue() || ((Throwable) adLoadState.error.getValue()) != null) ? false : true);
            default:
                PermissionGuideActivity permissionGuideActivity = (PermissionGuideActivity) target;
                // The granted flag becomes the logged value: true logs "open" and false logs
                // "close".
                String str = permissionGuideActivity.grantedState.getValue().booleanValue() ? "open" : "close";
                EventLogger tracker = EventLogger.get(permissionGuideActivity);
                tracker.getClass();
                HashMap<String, Object> hashMap = new HashMap<>();
                // The key is a non-empty literal, so the check always passes and the entry is
                // always added.
                if (!TextUtils.isEmpty("device_location")) {
                    hashMap.put("device_location", str);
                }
                tracker.logEvent("event_permission_required_next_click", hashMap);
                // The flag is written before navigation, so it is stored even though this activity
                // finishes right after.
                PreferenceStore.INSTANCE.putBoolean2("has_show_guide", true);
                permissionGuideActivity.startActivity(new Intent(permissionGuideActivity, MainTrackListActivity.class));
                // Finishing removes the guide from the back stack, so pressing back on the main
                // list does not return to it.
                permissionGuideActivity.finish();
                return Unit.INSTANCE;
        }
    }
}
