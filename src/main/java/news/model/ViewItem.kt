package news.model

import android.view.View

/**
 * An ad slot in a news list (view type 2): empty until a loaded native ad's view is put in.
 */
class ViewItem {
    var view: View? = null
}
