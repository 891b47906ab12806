package newsscroll

import androidx.recyclerview.widget.RecyclerView

/**
 * Runs onIdle each time the list comes to rest after a scroll.
 */
class ScrollIdleListener(private val onIdle: () -> Unit) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            onIdle()
        }
    }
}
