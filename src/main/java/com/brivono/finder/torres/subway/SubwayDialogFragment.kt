/*
 * Fills the dialog for one station from `cityInfo`. The heading takes its name, the subheading
 * becomes a clickable link, and a vertical list shows its `stations` through a `StationAdapter`.
 * `onCreateView` and `onViewCreated` share one layout held by the lazy `binding`, so the view is
 * built once per fragment instance.
 */
package com.brivono.finder.torres.subway

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SubwayDialogBinding
import app.subway.StationAdapter
import com.brivono.finder.torres.R
import com.brivono.finder.torres.alert.history.AlertHistoryLambda
import entity.SubwayInfo

/**
 * Shows a station of the map: its name, the lines stopping there and a "directions" link that
 * opens the maps app.
 */
class SubwayDialogFragment : DialogFragment() {
    /**
     * The caller sets this before the view is created, and it is read once in `onViewCreated`. If
     * it is still null, the heading is cleared and the list stays empty.
     */
    @JvmField
    var cityInfo: SubwayInfo? = null

    private val binding by lazy { AlertHistoryLambda(this, 4).invoke() as SubwayDialogBinding }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvHeading.text = cityInfo?.name
        binding.tvSubheading.setText(R.string.directions)
        binding.tvSubheading.setOnClickListener(ExternalMapClickListener(this, 0))
        val adapter = StationAdapter(requireContext())
        // Items are added before the adapter is attached to the list, so the first layout pass
        // already shows them.
        cityInfo?.let { adapter.items.addAll(it.stations) }
        binding.dialogList.layoutManager = LinearLayoutManager(requireContext())
        binding.dialogList.adapter = adapter
    }
}
