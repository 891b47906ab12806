/*
 * Reports whether any of several runtime permissions is denied, stopping at the first denial.
 */
package app.util2

import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

object PermissionUtils {

    /**
     * Returns false when no permissions are passed. A null context throws only once a permission
     * is checked.
     */
    fun anyPermissionDenied(context: Context?, vararg permissions: String): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    context!!,
                    permission
                ) == PackageManager.PERMISSION_DENIED
            ) {
                return true
            }
        }
        return false
    }
}
