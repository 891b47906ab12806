// Stand-in for an internal of a Google Play services library under the name the app's merged
// listener ResultCallbackHandler gives it: a pending result whose task the listener completes.
package permission;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class PermissionSurfaceContent {
    public static final class PendingResult {
        public final TaskCompletionSource<Object> taskSource = new TaskCompletionSource<>();
    }
}
