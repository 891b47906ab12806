/*
 * Shows a full-screen camera preview under a dimmed overlay with a clear rounded window the size
 * of a frame bitmap, a back row, and a blocking dialog while the camera permission is missing.
 * onCreate asks for the permission on the first launch only, stores the corner radius, then
 * composes ScanQRCodeContent. In CameraScreen, the camera view is composed only once the
 * permission is granted. BitmapCenterer writes the window's top-left into a MutableState shared
 * with CameraOverlayDrawer, which draws nothing until that value is set. QrCodeAnalyzer decodes
 * the luminance plane of each camera frame with ZXing and hands any result to a callback.
 */
package com.brivono.finder.torres.friend

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.view.LifecycleCameraController
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size as GeometrySize
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import com.brivono.finder.torres.R
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.zenralix.matrix.SystemInfo
import com.brivono.finder.torres.alert.QrResultOrForecastLambda
import java.nio.ByteBuffer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import app.ui.theme.AppColors
import ui.compose.common.NoIndication
import app.util2.JsonUtils
import app.util2.PreferenceStore

class ScanQRCodeActivity : ComponentActivity() {
    /**
     * Created in onCreate and shut down in onDestroy, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cameraExecutor: ExecutorService
    /**
     * Stays 0 until onCreate assigns it just before setContent, so the first composition already
     * sees the real value; it is a plain field, not Compose state, so later writes would not
     * trigger recomposition.
     */
    var cornerRadius: Float = 0f
    /**
     * Registered at construction, as registerForActivityResult requires before the activity
     * starts; the result is ignored here, and CameraScreen reads the permission through its own
     * permission state instead.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    @Composable
    fun BackView(modifier: Modifier, onBackClick: () -> Unit) {
        Column(modifier=modifier) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The clickable is applied before the padding, so the 8dp start padding is inside
                // the tap area.
                Image(
                    painter = painterResource(id = R.drawable.around_location_back),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxHeight()
                        .clickable { onBackClick() }
                        .padding(start = 8.dp)
                )
                // The weight gives the title whatever width the back image leaves in the 48dp row.
                Text(
                    text = stringResource(id = R.string.scan_qrcode_title),
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .weight(1f),
                    fontSize = 16.sp,
                    color = Color.White,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }

    @Composable
    fun CameraContent() {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        // Remembered for as long as CameraContent stays composed, and CameraContent is composed
        // only after the permission is granted.
        val cameraController = remember { LifecycleCameraController(context) }
        // Keyed on the lifecycle owner as well, so a new owner produces a new factory and the
        // preview is rebuilt for it.
        val cameraPreview = remember(cameraController, this@ScanQRCodeActivity, lifecycleOwner) {
            CameraPreviewFactory(cameraController, this@ScanQRCodeActivity, lifecycleOwner)
        }
        // Remembered so AndroidView gets the same onReset instance on every recomposition; onReset
        // runs when the view is reused, onRelease when it leaves the composition.
        val callback = remember {
            PreviewCallbackOrIdentity(0) as (androidx.camera.view.PreviewView) -> Unit
        }
        val actionImpl = remember(cameraController) {
            MultiCaseLambda(cameraController, 0)
        }

        Box(modifier = Modifier.fillMaxSize()) {
            AndroidView(
                factory = cameraPreview,
                modifier = Modifier.fillMaxSize(),
                onReset = callback,
                onRelease = actionImpl
            )
        }
    }

    /**
     * Children are drawn in order: camera, overlay canvas, back row, then the dialog, so each
     * later one sits above the earlier ones.
     */
    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    fun CameraScreen() {
        val cameraPermissionState = rememberPermissionState(permission = Manifest.permission.CAMERA)
        ConstraintLayout(
            content = {
                val (backViewRef, maskRef, backImageRef) = createRefs()
                if (cameraPermissionState.status == PermissionStatus.Granted) {
                    CameraContent()
                }
                val backImageBmp = ImageBitmap.imageResource(id = R.drawable.scan_qr_code_back)
                val centerOfCutout = remember { mutableStateOf(Offset.Unspecified) }
                val cutoutSize = GeometrySize(backImageBmp.width.toFloat(), backImageBmp.height.toFloat())
                val cornerRadiusValue = CornerRadius(cornerRadius, cornerRadius)
                val sizeChangedHandler = remember(backImageBmp) {
                    // Runs on every size change of the canvas, so rotation or resize moves the
                    // window without recomposition.
                    BitmapCenterer(
                        backImageBmp,
                        centerOfCutout
                    )
                }
                val overlayDrawer = remember(cameraPermissionState, cutoutSize, cornerRadiusValue, backImageBmp) {
                    // Size and CornerRadius are value classes that compare by value, so rebuilding
                    // them each composition does not create a new drawer unless the numbers
                    // change.
                    CameraOverlayDrawer(
                        cameraPermissionState,
                        cutoutSize,
                        cornerRadiusValue,
                        backImageBmp,
                        centerOfCutout,
                    )
                }
                Canvas(
                    modifier = Modifier
                        .fillMaxSize()
                        .onSizeChanged(sizeChangedHandler)
                    ,
                    onDraw = overlayDrawer
                )
                BackView(
                    modifier = Modifier.statusBarsPadding().constrainAs(backViewRef, TopStartConstraint),
                    onBackClick = {
                        finish()
                    }
                )
                if (cameraPermissionState.status != PermissionStatus.Granted) {
                    // Also shown while the system permission prompt is still open, because the
                    // status is not Granted until the user accepts.
                    NoPermissionDialog()
                }
            })
    }

    @Composable
    fun NoPermissionDialog() {
        val ignorePermissionRef = remember {
            // A back press is routed to onDismissRequest and so to this remembered instance; taps
            // outside the card are ignored because dismissOnClickOutside is false.
            FriendDefaultsProvider(0) as () -> Unit
        }
        Dialog(
            onDismissRequest = ignorePermissionRef,
            properties = DialogProperties(
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false,
            )
        ) {
            // The 40dp horizontal padding sits outside the white rounded background and the 20dp
            // padding inside it, which insets the card from the screen edges.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp)
                    .background(color = Color.White, shape = RoundedCornerShape(12.dp))
                    .padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(
                        id = R.string.scan_qrcode_dialog_tip),
                    modifier = Modifier.padding(top = 20.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = AppColors.DarkPrimary,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
                // Remembered so the button keeps the same onClick instance across recompositions;
                // tapping it closes the screen.
                val detailsKey = remember(this@ScanQRCodeActivity) {
                    { finish() }
                }
                // The clickable is the innermost modifier, so only the text area inside the 12dp
                // and 13dp paddings responds to taps, not the gradient bands above and below it.
                Text(
                    text = stringResource(id = R.string.gsm_cell_id_confirm),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 34.dp)
                        .background(
                            brush = Brush.horizontalGradient(listOf(Color(0xFF0028FF), Color(0xFF39A6FB))),
                            shape = RoundedCornerShape(12.dp)
                        )
                        .padding(top = 12.dp, bottom = 13.dp)
                        .clickable(onClick = detailsKey),
                    fontSize = 14.sp,
                    color = Color.White,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    /**
     * Order matters: the executor exists before anything can use it, the permission check runs
     * before content is set, and cornerRadius is assigned before the first composition.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cameraExecutor = Executors.newSingleThreadExecutor()
        JsonUtils.setFullScreen(this)
        SystemInfo.j(this, false)
        PreferenceStore.preferences.run {
            val sharedPreferences = getSharedPreferences("sp_qr_scan", MODE_PRIVATE)
            // The camera permission is requested automatically only on the first launch
            if (sharedPreferences.getBoolean("sp_qr_scan_permission", true)){
                // Launches the system prompt only when the permission is not already granted.
                if (ContextCompat.checkSelfPermission(this@ScanQRCodeActivity, Manifest.permission.CAMERA)!=PackageManager.PERMISSION_GRANTED)permissionLauncher.launch(Manifest.permission.CAMERA)
                // Mode 0 is the value of MODE_PRIVATE, so this writes to the same file that was
                // read above.
                getSharedPreferences("sp_qr_scan",0).edit().putBoolean("sp_qr_scan_permission",false).apply()
            }
        }
        cornerRadius = SystemInfo.b(this, 4).toFloat()
        setContent {
            CompositionLocalProvider(
                LocalIndication provides NoIndication
            ) {
                // Builds the content object and invokes it inside the provider, so every clickable
                // below uses NoIndication instead of the theme's default indication.
                ScanQRCodeContent(this@ScanQRCodeActivity)()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdown lets tasks already queued finish but accepts no new ones.
        cameraExecutor.shutdown()
    }

    /**
     * Dims the whole canvas and clears a rounded window on an offscreen layer. A cleared window is
     * drawn only when the permission is granted; without it the dim layer stays solid. The frame
     * bitmap is then drawn at the same top-left, and since cutoutSize equals the bitmap's size the
     * frame lines up exactly with the window.
     */
    @OptIn(ExperimentalPermissionsApi::class)
    class CameraOverlayDrawer(
        private val cameraPermissionState: PermissionState,
        private val cutoutSize: GeometrySize,
        private val cornerRadius: CornerRadius,
        private val backImageBmp: ImageBitmap,
        private val centerOfCutout: MutableState<Offset>
    ) : (DrawScope) -> Unit {
        override fun invoke(drawScope: DrawScope) {
            // Offset.Unspecified until BitmapCenterer has seen the canvas size, so no overlay is
            // drawn before layout.
            if (centerOfCutout.value != Offset.Unspecified) {
                drawScope.run {
                    val nativeCanvas = drawContext.canvas.nativeCanvas
                    // The separate layer limits BlendMode.Clear to the dim pixels; without it the
                    // clear would also erase what lies beneath this canvas.
                    val checkpoint = nativeCanvas.saveLayer(null, null)
                    drawRect(color = Color.Transparent)
                    drawRect(color = AppColors.Black80)
                    // Clear a rounded window in the dimmed layer where the camera preview shows through
                    if (cameraPermissionState.status == PermissionStatus.Granted)
                        drawRoundRect(
                            color = Color.Transparent,
                            topLeft = centerOfCutout.value,
                            size = cutoutSize,
                            cornerRadius = cornerRadius,
                            blendMode = BlendMode.Clear
                        )
                    // Merges the dimmed layer with its window back onto the canvas before the
                    // frame is drawn, so the clear cannot touch the frame bitmap.
                    nativeCanvas.restoreToCount(checkpoint)
                    drawImage(backImageBmp, centerOfCutout.value)
                }
            }
        }
    }

    /**
     * Reads plane 0, the luminance plane of CameraX's default YUV_420_888 analysis format. The row
     * stride is used as the data width and the source is cropped to the image width. For example,
     * with a width of 640, a stride of 704 and a height of 480, the padding bytes at the end of
     * each row fall outside the 640x480 crop.
     */
    class QrCodeAnalyzer(private val resultCallback: QrResultOrForecastLambda) :
        ImageAnalysis.Analyzer {
        private val reader = MultiFormatReader()
        override fun analyze(imageProxy: ImageProxy) {
            val planeProxy = imageProxy.planes[0]
            val buffer: ByteBuffer = planeProxy.buffer
            val data = ByteArray(buffer.capacity())
            buffer.get(data)
            val source = PlanarYUVLuminanceSource(
                data,
                planeProxy.rowStride,
                imageProxy.height,
                0,
                0,
                imageProxy.width,
                imageProxy.height,
                false
            )
            val binaryBitmap = BinaryBitmap(HybridBinarizer(source))
            try {
                // The reader is reused for every frame, so it is reset before each decode.
                reader.reset()
                val result = reader.decode(binaryBitmap)
                // Called on the analyzer's thread for every frame that decodes, so the same code
                // can be reported several times in a row.
                resultCallback(result)
            } catch (e: NotFoundException) {
                // no QR code in this frame
            }
            // Each frame must be closed before CameraX delivers the next one to this analyzer.
            imageProxy.close()
        }
    }

    /**
     * Computes the top-left that centres the bitmap in the canvas, not its centre point. For a
     * 1080x2000 canvas and a 600x600 bitmap this gives (240, 700); with a width of 1081 it gives
     * 240.5, because the integer difference is divided as a float. The value is negative when the
     * bitmap is larger than the canvas.
     */
    class BitmapCenterer(
        private val backImageBmp: ImageBitmap,
        private val centerOfCutout: MutableState<Offset>
    ) : (IntSize) -> Unit {
        override fun invoke(size: IntSize) {
            val userX = (size.width - backImageBmp.width) / 2f
            val userY = (size.height - backImageBmp.height) * 0.5f
            val changeParams = Offset(userX, userY)
            centerOfCutout.value = changeParams
        }
    }

    /**
     * A singleton, so constrainAs gets the same constraint instance on every recomposition; it
     * pins the back row to the parent's top-start corner.
     */
    object TopStartConstraint : (ConstrainScope) -> Unit {
        override fun invoke(p1: ConstrainScope) {
            p1.run {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }
        }
    }

    companion object {
        /** Read by the camera binding (e0_2) where the Java lambdas read the class's `$stable`. */
        const val requestCode = 0
    }
}
