package newslist

import android.view.View
import com.brivono.finder.torres.news.NewsWebActivity

/**
 * Back icon of the news web page: leaves through the same ad and result flow as the back key.
 */
class AdState(private val activity: NewsWebActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
    }
}
