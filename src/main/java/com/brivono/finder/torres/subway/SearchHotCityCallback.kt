package com.brivono.finder.torres.subway

import android.app.Activity
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import subway.nano.SubwayProto

/**
 * A tapped city is handed back to the caller as "city_data" and the picker closes.
 */
class SearchHotCityCallback(private val activity: SelectCityActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] ?: return
        if (item is SubwayProto.City) {
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("city_data", item))
        }
        activity.finish()
    }
}
