/*
 * Tracks whether the app holds location permission and asks for it through the activity result
 * API, publishing the outcome in permissionGranted. The class must be added as a lifecycle
 * observer so that onCreate registers the permission launcher before requestLocationPermission
 * runs; otherwise reading the lateinit launcher throws. A request first checks the permissions
 * already held, then a stored preference flag, and only then shows the system dialog.
 */
package com.brivono.finder.torres.alert.repository

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import app.util2.PreferenceStore as PreferenceUtils

class LocationPermissionRepository(
    private val activity: FragmentActivity,
    private val registry: ActivityResultRegistry
) : DefaultLifecycleObserver {
    /**
     * Starts false and becomes true when both permissions are already held, or when every
     * permission in the dialog result is granted.
     */
    val permissionGranted: MutableStateFlow<Boolean> = MutableStateFlow(false)
    lateinit var resultPermissionLaunch: ActivityResultLauncher<Array<String>>

    fun requestLocationPermission() {
        ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        // Both fine and coarse must be held to skip the request.
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            permissionGranted.value = true
            return
        }
        // Already asked once and the system will not show the dialog again
        if (PreferenceUtils.getPreferences().getBoolean("key_has_required_permission", false) &&
            !ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            // Returns without launching and without changing permissionGranted, so collectors keep
            // the previous value. For example, the first call finds the flag false and launches,
            // while a later call after a denial, with no rationale to show, stops here.
            return
        }
        resultPermissionLaunch.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
        // Written after launching, so the next call can tell that the dialog has been shown once.
        PreferenceUtils.putBoolean("key_has_required_permission", true)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // When an activity started through the "setting" key returns, the permission check runs
        // again.
        registry.register(
            "setting",
            owner,
            ActivityResultContracts.StartActivityForResult()
        ) {
            requestLocationPermission()
        }
        // Registering with a lifecycle owner must happen before it reaches STARTED, which is why
        // this is done in onCreate. An empty result map, such as from a cancelled request, is
        // treated as not granted, because all on an empty map would return true.
        resultPermissionLaunch = registry.register(
            "permission",
            owner,
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            permissionGranted.value = result.isNotEmpty() && result.values.all { it }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
}
