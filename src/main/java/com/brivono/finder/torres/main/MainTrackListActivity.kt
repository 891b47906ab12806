/*
 * Hosts the home screen: onCreate inflates a view binding whose compose view renders MainScaffold,
 * with the activity exposed through LocalMainActivity and the view model through
 * LocalMainViewModel. The composables read flags on the view model to choose which dialogs to
 * show, and they set those flags to open the back-press quit prompt, the notification dialog and
 * the background-access guide. PermissionGuide asks for location permission under request code 0,
 * and onRequestPermissionsResult and onActivityResult both react to that code. Intents reach the
 * scaffold view through handleIntent, and onCreate also schedules an hourly weather refresh.
 */
package com.brivono.finder.torres.main

import app.analytics.EventTracker
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.zenralix.matrix.SystemInfo
import com.brivono.finder.torres.App
import com.brivono.finder.torres.R
import com.brivono.finder.torres.ads.compose.ComposeActionLambda
import com.brivono.finder.torres.ads.compose.StateActionLambda
import com.brivono.finder.torres.friend.DefaultLocalProvider
import com.brivono.finder.torres.manager.LocationManager
import com.brivono.finder.torres.notification.NotificationDialog
import com.brivono.finder.torres.notification.OpenNotificationActivity
import com.brivono.finder.torres.notification.startLocationService
import com.brivono.finder.torres.weather.WorkWeather
import app.binding.ComposeLayoutBinding
import dialog.ShowAccessBackgroundDialog
import dialog.showHomeQuitDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rating.ui.RatingGuideDialog
import rating.ui.highlightFlags
import app.util2.JsonUtils
import app.util2.LocationUtils
import app.util2.PreferenceStore
import java.util.Objects
import java.util.concurrent.TimeUnit

class MainTrackListActivity : FragmentActivity() {

    /**
     * The same instance is given to the composables through LocalMainViewModel, so the flags they
     * set are the ones this activity reads.
     */
    val viewModel: MainTrackViewModel by viewModels()
    /**
     * Assigned in onCreate before handleIntent and setContent. MainScaffold's tab switch and
     * handleIntent both read it, so using them before onCreate would throw.
     */
    lateinit var binding: ComposeLayoutBinding


    /**
     * While this is composed, every back press sets isLoading to true, and that same flag is
     * passed as showDialog. So back opens the quit prompt instead of finishing the activity.
     * Disposing the effect removes the callback, so no stale handler outlives the composition.
     */
    @Composable
    fun BackInterceptDialog() {
        val viewModel = LocalMainViewModel.current
        val activity = LocalMainActivity.current
        val lifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(lifecycleOwner) {
            val callback = BackPressCallback(viewModel)
            activity.onBackPressedDispatcher.addCallback(callback)
            object : DisposableEffectResult {
                override fun dispose() {
                    callback.remove()
                }
            }
        }
        showHomeQuitDialog(
            activity = activity, showDialog = viewModel.isLoading, onExit = ComposeActionLambda(activity, 3) as () -> Unit,
            onCancel = {}
        )
    }

    @Composable
    fun MainScaffold() {
        val lifecycleOwner = LocalLifecycleOwner.current
        val context= LocalContext.current
        val inspectionMode = LocalInspectionMode.current
        if (!inspectionMode) {
            // The flag is reset on the intent after the sheet opens, so a later recomposition does
            // not open the sheet again. onNewIntent does not call setIntent, so this reads the
            // intent that launched the activity.
            if (intent.getBooleanExtra("extra_is_add_friend_guide", false)) {
                viewModel.showSheet.value = true
                intent.putExtra("extra_is_add_friend_guide", false)
            }
        }

        // The effect is keyed on the lifecycle owner, so the observer is registered once for each
        // owner. ObserverDisposable removes it when the effect leaves composition.
        DisposableEffect(lifecycleOwner) {
            val observer = MainLifecycleObserver(this@MainTrackListActivity, context)
            lifecycleOwner.lifecycle.addObserver(observer)
            ObserverDisposable(lifecycleOwner, observer)
        }
        CompositionLocalProvider(
            LocalMainViewModel provides viewModel
        ) {

            // Previews run in inspection mode and have no real back dispatcher to register on.
            if (!LocalInspectionMode.current) {
                BackInterceptDialog()
            }

            // The dialog is visible while isRefreshing is true. PermissionGuide sets that flag on
            // Android 13 and later when notifications are off.
            NotificationDialog(
                viewModel.isRefreshing,
                NotificationSettingsOpener(this@MainTrackListActivity),
                {}
            )

            PermissionGuide()
            // The Track tab's Settings button switches to the settings tab.
            LaunchedEffect(viewModel.showSetting.value) {
                if (viewModel.showSetting.value) {
                    viewModel.showSetting.value = false
                    binding.main.scaffoldView.selectTab(R.id.setting)
                }
            }
            RatingGuideDialog(
                viewModel.isTracking,
                highlightFlags,
            )
            ShowAccessBackgroundDialog(
                viewModel.showGuide,
                onDismiss = StateActionLambda(this@MainTrackListActivity, 5) as () -> Unit
            )
        }
    }

    /**
     * Created enabled, so it intercepts every back press until it is removed.
     */
    class BackPressCallback(private val viewModel: MainViewModel) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.isLoading.value = true
        }
    }

    @Composable
    fun PermissionGuide() {
        val inspectionModel = LocalInspectionMode.current
        if (!inspectionModel) {
            val viewModel = LocalMainViewModel.current

            // The key is constant, so the block runs once each time PermissionGuide enters
            // composition, not on every recomposition.
            LaunchedEffect("initPermissionGuide") {
                val hasRequiredPermission =
                    PreferenceStore.getPreferences()
                        .getBoolean("key_has_required_permission", false)
                // Example: on a first launch with location services off, permissions are
                // requested. If either the flag is saved or the service is on, the background and
                // notification checks run instead.
                if (!hasRequiredPermission && !LocationUtils.isLocationServiceEnabled(this@MainTrackListActivity)) {
                    this@MainTrackListActivity.requestPermissions(
                        arrayOf(
                            android.Manifest.permission.ACCESS_FINE_LOCATION,
                            android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        ),
                        0
                    )
                    // The flag is saved right after the request, whatever the user answers, so
                    // this branch is not taken again.
                    PreferenceStore.putBoolean("key_has_required_permission", true)
                } else {
                    if (MainViewModel.needsBackgroundPermission()) {
                        PreferenceStore.putBoolean("key_has_required_background_permission", true)
                        this@MainTrackListActivity.viewModel.showGuide.value = true
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (!NotificationManagerCompat.from(this@MainTrackListActivity).areNotificationsEnabled()) {
                                viewModel.isRefreshing.value = true
                            }
                        }
                    }
                }
            }
        }
    }

    fun handleIntent(intent: Intent) {
        binding.main.scaffoldView.applyIntent(intent)
    }

    /**
     * Request code 0 is shared with the permission request, so a result here also starts the
     * location service.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0) {
            startLocationService(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        JsonUtils.setFullScreen(this)
        SystemInfo.j(this, false)
        binding = ComposeLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This needs binding, so it must stay after the inflate.
        handleIntent(intent)
        binding.composeView.setContent {
            CompositionLocalProvider(LocalMainActivity provides this@MainTrackListActivity) {
                MainScaffold()
            }
        }
        EventTracker.logEvent(null, "event_home_show")
        Objects.toString(savedInstanceState)
        // Refresh the weather data once per hour
        val request = PeriodicWorkRequest.Builder(WorkWeather::class.java, 1L, TimeUnit.HOURS).build()
        // KEEP leaves an existing "weather" schedule in place, so recreating the activity does not
        // reset the hourly timer.
        WorkManager.getInstance(App.instance)
            .enqueueUniquePeriodicWork("weather", ExistingPeriodicWorkPolicy.KEEP, request)
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * After the location request, this may show the background guide. It starts the location
     * service only when a location permission was granted on Android 14 or later.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 0) {
            if (MainViewModel.needsBackgroundPermission()) {
                PreferenceStore.putBoolean("key_has_required_background_permission", true)
                viewModel.showGuide.value = true
            }
            val app = App.instance
            val fineGranted = ContextCompat.checkSelfPermission(
                app,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            val coarseGranted = ContextCompat.checkSelfPermission(
                app,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            // Example: coarse location granted on Android 13 skips the service start, yet
            // startLocation below still runs. It runs even when both permissions are denied.
            if ((fineGranted || coarseGranted) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startLocationService(true)
            }
            LocationManager.getInstance().startLocation()
        }
    }

    /**
     * Each resume launches a new permission check, so a change made in system settings is seen
     * when the user returns.
     */
    class MainLifecycleObserver(
        private val activity: MainTrackListActivity,
        private val context: Context
    ) : DefaultLifecycleObserver {

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            activity.lifecycleScope.launch { activity.viewModel.checkLocationPermission(context) }
        }
    }

    /**
     * Holds the owner and the observer so that dispose can unregister the exact observer that
     * MainScaffold added.
     */
    class ObserverDisposable(
        private val owner: LifecycleOwner,
        private val observer: MainLifecycleObserver
    ) : DisposableEffectResult {
        override fun dispose() {
            owner.lifecycle.removeObserver(observer)
        }
    }


    object Starter {
        /**
         * Both extras are always written. MainScaffold reads extra_is_add_friend_guide to open the
         * sheet.
         */
        fun start(context: Context, isFromNews: Boolean = false, isAddFriendGuide: Boolean = false) {
            context.startActivity(
                Intent(context, MainTrackListActivity::class.java).apply {
                    putExtra("IS_FROM_NEWS", isFromNews)
                    putExtra("extra_is_add_friend_guide", isAddFriendGuide)
                }
            )
        }
    }

    /**
     * These are static locals, so changing a provided value recomposes all of its content rather
     * than only the readers. If nothing is provided, reading one invokes the lambda passed here.
     */
    companion object {
        val LocalMainViewModel =
            staticCompositionLocalOf<MainViewModel>(MainLocalNullThrower(0) as () -> MainViewModel)
        val LocalMainActivity =
            staticCompositionLocalOf<MainTrackListActivity>(DefaultLocalProvider(1) as () -> MainTrackListActivity)

    }

    /**
     * Opens the notification permission guide after a one-second delay.
     */
    suspend fun openNotificationSettingDelayed() {
        // lifecycleScope cancels this delay when the activity is destroyed, so in that case the
        // guide screen is not started.
        delay(1000)
        startActivity(Intent(this@MainTrackListActivity, OpenNotificationActivity::class.java))
    }

    /** Starts [openNotificationSettingDelayed] in the activity's lifecycle scope. */
    fun launchNotificationGuide() {
        // Returns at once. The screen opens about one second later, if the activity still exists.
        lifecycleScope.launch { openNotificationSettingDelayed() }
    }

}
