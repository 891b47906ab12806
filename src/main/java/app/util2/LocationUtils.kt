package app.util2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.provider.Settings

import androidx.core.content.ContextCompat

object LocationUtils {
    /**
     * Checks if the location service is enabled, both in system settings
     * and by the app's permissions.
     *
     * @param context The context used for the checks.
     * @return `true` if location services are enabled and the fine location permission is granted, `false` otherwise.
     */
    fun isLocationServiceEnabled(context: Context): Boolean {
        // The fine location permission is required on every path, even when location is on.
        val hasFineLocationPermission = ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // For modern Android versions (API 28+), use the direct method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // isLocationEnabled needs API 28, so older versions read the location mode and
            // providers instead.
            return locationManager.isLocationEnabled && hasFineLocationPermission
        }

        // Fallback for older Android versions (before API 28)
        try {
            // Check if the location mode is OFF
            if (Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE) == Settings.Secure.LOCATION_MODE_OFF) {
                return false
            }
        } catch (e: Exception) {
            // If the mode can't be read, the provider check below decides.
            e.printStackTrace()
        }

        // Check if any of the location providers are enabled
        val isLocationEnabled =
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                    locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

        return isLocationEnabled && hasFineLocationPermission
    }
}
