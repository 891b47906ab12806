/*
 * One lazily built instance comes from ProviderFactory(3); activeRequests is a copy-on-write list.
 */
package news.list

import com.brivono.finder.torres.alert.ProviderFactory
import java.util.concurrent.CopyOnWriteArrayList

class SharedState {
    private val activeRequests = CopyOnWriteArrayList<Any>()

    companion object {
        val instance by lazy(ProviderFactory(3))
    }
}
