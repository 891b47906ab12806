/*
 * Acts as the callback that receives a downloaded zip, unpacks it into directory, and fills
 * SubwayMapViewModel from the map.png image and the points.json station list inside it. Extraction
 * and the file checks run on the caller's thread, and decoding and parsing then run in a coroutine
 * on Dispatchers.IO in viewModelScope. The image goes out through mapImage.postValue and the
 * parsed entries replace viewModel.tasks. uiState ends as SUCCESS, or as SERVER_ERROR when
 * extraction or setup throws.
 */
package com.brivono.finder.torres.subway

import android.app.ActivityManager
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import androidx.lifecycle.viewModelScope
import com.brivono.finder.torres.App
import com.brivono.finder.torres.ui.state.UiState
import entity.SubwayInfo
import entity.SubwayStation
import helper.FileHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import utils.FileUtils

class AnalysisFileCallback(
    private val directory: File,
    private val viewModel: SubwayMapViewModel
) : (File) -> Unit {
    override fun invoke(zipFile: File) {
        try {
            val extractToDirectory = FileHelper.extract(zipFile, this.directory)
            extractToDirectory.toString()
            // If directory is absent after extraction, the method returns without changing
            // uiState.
            if (!this.directory.exists())
                return
            val map = File(this.directory, "map.png")
            val points = File(this.directory, "points.json")
            // Both files are needed. If either is missing, the load still counts as SUCCESS and
            // mapImage and tasks keep their old values.
            if (!points.exists() || !map.exists()) {
                viewModel.uiState.value = UiState.SUCCESS
                return
            }
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                val file2 = File(this@AnalysisFileCallback.directory, "points.json")

                // 读取地图
                if (map.exists()) {
                    val abspath = map.absolutePath
                    val activityManager = App.appKey.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    val memoryInfo = ActivityManager.MemoryInfo()
                    activityManager.getMemoryInfo(memoryInfo)
                    val availableMegs = memoryInfo.availMem / 0x100000L
                    //所占当前系统的内存空间
                    val memClass = availableMegs / 20
                    // Example: 2048 MB free gives memClass 102 and 104448, which is clamped to
                    // 1024. Under 20 MB free gives memClass 0, which is clamped to 1.
                    val maxWidth = (1024 * memClass).toInt().coerceIn(1, 1024)
                    val maxHeight = maxWidth

                    val options = BitmapFactory.Options()
                    //先通过 inJustDecodeBounds = true 获取图片的长宽
                    options.inJustDecodeBounds = true
                    // With inJustDecodeBounds set, this call only fills outWidth and outHeight and
                    // allocates no pixels.
                    BitmapFactory.decodeFile(abspath, options)
                    val height = options.outHeight
                    val width = options.outWidth
                    //计算降几次采样率
                    var inSampleSize = 1
                    // Example: a 5000x4000 image with a 1024 limit gives halves 2500 and 2000.
                    // Both are at least 1024 at size 1, so the size doubles to 2. At size 2, 1000
                    // falls below 1024 and the loop stops, so the image decodes at about
                    // 2500x2000. Only powers of two are produced.
                    if (height > maxHeight || width > maxWidth) {
                        val halfHeight: Int = height / 2
                        val halfWidth: Int = width / 2
                        //长宽都不小于最大长宽时才继续加倍采样率
                        while (halfHeight / inSampleSize >= maxHeight && halfWidth / inSampleSize >= maxWidth)
                            inSampleSize *= 2
                    }
                    options.inSampleSize = inSampleSize
                    options.inJustDecodeBounds = false
                    val bitmap = BitmapFactory.decodeFile(abspath, options)

                    val bitmapDrawable = BitmapDrawable(App.appKey.resources, bitmap)
                    viewModel.mapImage.postValue(bitmapDrawable)
                }

                // 读取json
                if (file2.exists()) {
                    // Any parse error drops the whole file and keeps the previous tasks. This
                    // includes a missing key or a color string that Color.parseColor rejects. The
                    // list is replaced only after every entry has parsed.
                    try {
                        val tasks = ArrayList<SubwayInfo>()
                        val jsonStr = FileUtils.readText(file2)
                        val jsonArray = JSONArray(jsonStr)
                        for (i in 0 until jsonArray.length()) {
                            val jsonObject = jsonArray.getJSONObject(i)
                            val pointArray = jsonObject.getJSONArray("point")
                            val points = ArrayList<PointF>()
                            for (k in 0 until pointArray.length()) {
                                val jsonObject2 = pointArray.getJSONObject(k)
                                val x = jsonObject2.getDouble("x").toFloat()
                                val y = jsonObject2.getDouble("y").toFloat()
                                points.add(PointF(x, y))
                            }
                            val rects = ArrayList<RectF>()
                            val size = 0.01F
                            for (point in points) {
                                val x = point.x
                                val y = point.y
                                // Each point gets a square hit area of half-side 0.01 centred on
                                // it, so (0.5, 0.3) becomes (0.49, 0.29, 0.51, 0.31).
                                rects.add(RectF(x - size, y - size, x + size, y + size))
                            }

                            val name = jsonObject.getString("name")

                            val lineNameArray = jsonObject.getJSONArray("lineName")
                            val stations = ArrayList<SubwayStation>()
                            for (k in 0 until lineNameArray.length()) {
                                val name = lineNameArray.getJSONObject(k).getString("name")
                                val color = Color.parseColor(lineNameArray.getJSONObject(k).getString("color"))
                                stations.add(SubwayStation(name, color))
                            }

                            // points and rects share indices, with one rectangle per point.
                            val task = SubwayInfo(name, stations, points, rects)
                            tasks.add(task)
                        }
                        val list = this@AnalysisFileCallback.viewModel.tasks
                        list.clear()
                        list.addAll(tasks)
                    } catch (e: Exception) {
                        // 解析失败时忽略
                    }
                }
                // This is set even when the JSON could not be parsed, so the screen leaves LOADING
                // either way.
                this@AnalysisFileCallback.viewModel.uiState.value = UiState.SUCCESS
            }
        } catch (e: Exception) {
            // Only exceptions thrown before the coroutine is launched reach this handler. Errors
            // inside the coroutine are not caught here.
            viewModel.uiState.value = UiState.SERVER_ERROR
        }
    }
}
