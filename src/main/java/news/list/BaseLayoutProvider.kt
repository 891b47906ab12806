package news.list

import com.chad.library.adapter.base.BaseProviderMultiAdapter

/**
 * A multi-type adapter of item providers; layoutResId is not used and it adds no state of its own.
 */
abstract class BaseLayoutProvider<T>(layoutResId: Int) : BaseProviderMultiAdapter<T>()
