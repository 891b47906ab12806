package com.brivono.finder.torres.subway

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.inmobi.media.p4_2
import com.chad.library.adapter.base.module.BaseLoadMoreModule

/**
 * kind decides the cast of target: 0 is SubwayMapActivity, 1 is BaseLoadMoreModule, anything else is
 * p4_2. A mismatch throws ClassCastException.
 */
class SubwayClickListener(private val target: Any, private val kind: Int)
    : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {

            0 -> {// 打开城市选择
                val activity = target as SubwayMapActivity
                val binding = activity.binding
                // The picker opens only once the caption has text.
                if (!TextUtils.isEmpty(binding.caption.text)) {
                    val intent = Intent(activity, SelectCityActivity::class.java)
                    // CLEAR_TOP reuses an existing SelectCityActivity instead of stacking another.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    activity.resultLauncher.launch(intent)
                }
            }

            1 -> {// 底部加载更多
                val adapter = target as BaseLoadMoreModule
                // Only Fail or Complete start a load. loadMoreToLoading sets Loading and redraws the
                // footer before the load listener runs.
                if (adapter.loadMoreStatus == LoadMoreStatus.Fail) {
                    adapter.loadMoreToLoading()
                } else if (adapter.loadMoreStatus == LoadMoreStatus.Complete) {
                    adapter.loadMoreToLoading()
                }
            }

            else -> p4_2.a(target as p4_2, v)
        }
    }
}
