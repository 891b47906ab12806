package com.brivono.finder.torres.guide

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import com.brivono.finder.torres.ads.compose.PermissionGuideAction
import com.brivono.finder.torres.ads.compose.PermissionGuideLambda
import com.brivono.finder.torres.manager.LocationManager
import com.brivono.finder.torres.notification.startLocationService

/**
 * Location permission guide: the checkbox asks for fine and coarse location
 * (PermissionGuideLambda kind 2; the result is handled by permissionLauncher's callback), and the
 * next button goes on to the main list (PermissionGuideAction) once the view model's delay since
 * the page opened has passed (GuideClickAction kind 0).
 */
class PermissionGuideActivity : ComponentActivity() {
    /** Both location permissions are granted; the checkbox shows it. */
    @JvmField val grantedState = mutableStateOf(false)

    val viewModel by viewModels<PermissionViewModel>()

    @Suppress("UNCHECKED_CAST")
    val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { map ->
        // Granted only when both were granted; a permission missing from the map counts as denied.
        grantedState.value = map[Manifest.permission.ACCESS_FINE_LOCATION] == true && map[Manifest.permission.ACCESS_COARSE_LOCATION] == true
        // Location is started whatever the user chose in the permission dialog.
        LocationManager.getInstance().startLocation()
        // The service starts only on API 34+ with at least one location permission.
        if (Build.VERSION.SDK_INT >= 34 && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            startLocationService(true)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.lastTimestamp = System.currentTimeMillis()
        grantedState.value = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        setContent {
            ScaffoldContent(
                PermissionPage(),
                grantedState,
                viewModel,
                GuideClickAction(0, viewModel, PermissionGuideAction(this, 1)) as () -> Unit,
                PermissionGuideLambda(this, 2) as () -> Unit
            )
        }
    }
}
