package timeutil

import android.content.Context
import android.content.pm.PackageManager

/**
 * Times tied to this installation of the app.
 */
object AppTime {

    /** When the app was first installed, the earliest moment it can have data for; now if unknown. */
    fun earliestTimeMillis(context: Context): Long = try {
        context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
    } catch (e: PackageManager.NameNotFoundException) {
        System.currentTimeMillis()
    }
}
