/*
 * Fills a box with the man edit image at full width, through the activity's GenderImgView, along
 * with the matching content description.
 */
package com.brivono.finder.torres.friend

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brivono.finder.torres.R

class CheckGenderBoxSecondContent(private val activity: FriendEditActivity) {
    @Composable
    fun BoxScope.invoke() {
        val imgModifier = Modifier.fillMaxWidth()
        activity.GenderImgView(
            imgModifier,
            R.drawable.bg_boy_edit,
            R.string.description_man_image,
        )
    }
}
