package news.model

import android.view.View

/**
 * A native ad slot between the lines of an article (view type 4): key is the slot's placement
 * name, view the loaded ad once there is one.
 */
class ExpandableItem(val key: String) {
    var view: View? = null
}
