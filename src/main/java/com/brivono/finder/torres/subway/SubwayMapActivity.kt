/*
 * Shows a pinch-zoomable subway map image with its city caption, both pushed from
 * SubwayMapViewModel through LiveData, plus a Compose overlay that renders the view model's
 * loading state and retries through loadData. Tapping the photo flips visibleState and, when the
 * tap point lies inside any rect of a viewModel.tasks entry, opens a SubwayDialogFragment for that
 * station. A result carrying a City under "city_data" is handed to viewModel.loadCity. The open
 * dialog is kept in a field so onDestroy can dismiss it.
 */
package com.brivono.finder.torres.subway

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentActivity
import databinding.SubwayMapBinding
import subway.nano.SubwayProto.City
import ui.state.UIStateView
import app.ui.util.installBackHandler

class SubwayMapActivity : FragmentActivity() {

    /**
     * Both lateinit fields are assigned only in onCreate; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SubwayMapBinding

    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    val viewModel: SubwayMapViewModel by viewModels()

    /**
     * Compose state flipped on every photo tap, whether or not a station was hit.
     */
    val visibleState = mutableStateOf(false)

    /**
     * [SubwayDialogFragment] 实例
     */
    private var dialog: SubwayDialogFragment? = null

    //<editor-fold desc="compose">

    @Preview
    @Composable
    fun composeSubwayMap(viewModel: SubwayMapViewModel) {
        // remember keeps the same state object across recompositions, and reading it through the
        // delegate makes the overlay redraw when the state changes.
        Box(modifier = Modifier.fillMaxSize()) {
            // 监听 SubwayMapUiState 属性变化
            val uiState by remember { viewModel.state }
            // 根据加载状态刷新界面
            UIStateView(Modifier, uiState, { viewModel.loadData() })
        }
    }

    //</editor-fold>

    //<editor-fold desc="override fun">

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SubwayMapBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel.run {
            // 加载【Metro Map】
            mapImage.observe(this@SubwayMapActivity) {
                binding.photo.setImageDrawable(it)
            }
            // 加载【Metro Map】所在【城市】
            cityName.observe(this@SubwayMapActivity) {
                binding.caption.text = it
            }
        }

        // Observers are attached first, so values produced by loading reach the views.
        viewModel.loadData()

        // Zoom limits stay ascending: 1 < 4 < 5.
        binding.photo.run {
            // 设置【最大缩放比例】
            maximumScale = 5.0f
            // 设置【最小缩放比例】
            minimumScale = 1.0f
            // 设置【中等缩放比例】
            mediumScale = 4.0f
        }

        // Registered during onCreate, before the activity starts; a result with no data or no City
        // extra is ignored.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // 加载所选【城市】
            it.data?.getParcelableExtra<City>("city_data")?.let { city -> viewModel.loadCity(city) }
        }

        binding.composeView.setContent {
            composeSubwayMap(viewModel)
        }

        // 设置图片轻戳监听
        binding.photo.setOnPhotoTapListener { _, x, y ->
            // 显示/隐藏【地铁列表按钮】
            visibleState.value = !visibleState.value
            // 点中的站点
            val station = viewModel.tasks.firstOrNull { info -> info.rects.any { it.contains(x, y) } }
            // 显示弹窗
            if (station != null) dialog = SubwayDialogFragment().also { it.cityInfo = station; it.show(supportFragmentManager, null) }
        }

        // 设置【返回】监听
        binding.icon.setOnClickListener {
            onBackPressed()
        }

        // 设置【点击】监听
        binding.caption.setOnClickListener(SubwayClickListener(this, 0))

        // 安装系统【back】按钮监听器
        installBackHandler("return_metro_lines_page_standalone")
    }

    override fun onDestroy() {
        // Any exception from dismissing is swallowed, so teardown still reaches super.onDestroy.
        try {
            dialog?.dismiss()
        } catch (ignore: Exception) {
        }
        // Dropping the reference keeps the finished activity from holding the fragment.
        dialog = null
        super.onDestroy()
    }

    //</editor-fold>

}
