/*
 * Reacts to edits of the city search box in SelectCityActivity. Only afterTextChanged does any
 * work: it toggles the clear icon and the list views, then passes the text to
 * viewModel.searchCity.
 */
package com.brivono.finder.torres.subway

import app.subway.CityAdapter
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

class SelectCityTextWatcher(private val activity: SelectCityActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        val text = s.toString()

        // Clearing the text shows the list and group again. It also resets the adapter to the full
        // cities list once that list has loaded.
        if (TextUtils.isEmpty(s)) {
            val binding = this.activity.binding
            // 隐藏删除
            binding.iconB.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE

            binding.recyclerView.visibility = View.VISIBLE
            binding.group.visibility = View.VISIBLE

            val mutableList = this.activity.viewModel.cities.value
            if (mutableList != null) {
                val adapter = this.activity.adapter
                (adapter as CityAdapter).setList(mutableList)
            }

        } else {
            // 显示删除
            this.activity.binding.iconB.visibility = View.VISIBLE
        }

        // This runs for empty text too, where searchCity only cancels a running search.
        this.activity.viewModel.searchCity(text)
    }
}
