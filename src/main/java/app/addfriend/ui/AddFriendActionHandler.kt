package app.addfriend.ui

import android.app.Activity
import com.brivono.finder.torres.map.MainMapViewModel

/**
 * The "share my code" card of the add-friend sheet: closes the sheet, then asks the map to share
 * the secure code.
 */
class AddFriendActionHandler(
    private val onDismissRequest: () -> Unit,
    private val mapState: MainMapViewModel,
    private val activity: Activity,
) : () -> Unit {
    override fun invoke() {
        onDismissRequest()
        mapState.handleAction(MainMapViewModel.MapAction.ShareSecureCode(activity))
    }
}
