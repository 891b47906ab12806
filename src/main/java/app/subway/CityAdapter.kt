/*
 * Binds each City to a row of city_item_layout, writing the city name and country into the name
 * and country text views.
 */
package app.subway

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivono.finder.torres.R
import subway.nano.SubwayProto.City

class CityAdapter : BaseQuickAdapter<City, BaseViewHolder>(
    R.layout.city_item_layout,
    data = null,
) {

    override fun convert(holder: BaseViewHolder, item: City) {
        holder.setText(R.id.name, item.name)
        holder.setText(R.id.country, item.country)
    }
}
