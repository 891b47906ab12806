package news.list

import com.chad.library.adapter.base.e

/**
 * Forwards layoutResId unchanged to e and adds no state of its own.
 */
abstract class BaseLayoutProvider<T>(layoutResId: Int) : e<T>(layoutResId)
