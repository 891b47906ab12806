/*
 * Shows subway stations in a RecyclerView, one inflated SimpleRowBinding row per entry of items,
 * with each row's title set to the station name and its background tinted with the station color.
 */
package app.subway

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SimpleRowBinding
import entity.SubwayStation

class StationAdapter(context: Context) :
    RecyclerView.Adapter<StationAdapter.StationViewHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Backs getItemCount and onBindViewHolder directly, so callers that change it must notify the
     * adapter themselves.
     */
    val items: ArrayList<SubwayStation> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationViewHolder {
        return StationViewHolder(
            SimpleRowBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: StationViewHolder, position: Int) {
        holder.binding.title.let {
            val item = items[position]
            // The background is tinted only when it is a GradientDrawable, and any other
            // background keeps its own color.
            it.text = item.name
            (it.background as? GradientDrawable)?.let { bg ->
                bg.setColor(item.color)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class StationViewHolder(
        val binding: SimpleRowBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
