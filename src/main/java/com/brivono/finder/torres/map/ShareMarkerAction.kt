/*
 * Handles a marker tap. If the place is not disabled, it shows a confirmation toast and offers
 * shareText through the system share chooser.
 */
package com.brivono.finder.torres.map

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.google.android.gms.maps.model.Marker
import com.brivono.finder.torres.R
import model.GuideStep

class ShareMarkerAction(val place: GuideStep, val context: Context, val owner:MainContentPage
    , val shareText:String): (Marker) -> Boolean {


    override fun invoke(it: Marker): Boolean {

        if (!place.isDisabled()) {
            Toast.makeText(context, R.string.text_share_guide_ok, Toast.LENGTH_SHORT).show()
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.setType("text/plain")
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
              shareText
            )
            // Any exception from starting the chooser is caught and ignored, so a failed launch
            // ends the tap quietly.
            try {
                context.startActivity(Intent.createChooser(shareIntent, null))
            }catch (e:Exception){

            }
        }

        // Returning false leaves the tap unconsumed, so the map's default marker behaviour still
        // runs.
        return false
    }
}
