/*
 * Builds a new object on each get call, picking by index: 0 yields a ContextBackend made from the
 * Context inside backendProvider and the BackendOptions from geoDistanceProvider, while other
 * indexes yield an EventRuntime assembled from new GeoDistance and d_2 objects, the options from
 * DefaultOptionsHolder and both providers.
 */
package app.factory

import android.content.Context
import b.GeoDistance
import com.google.android.datatransport.runtime.dagger.internal.a_2
import com.google.android.datatransport.runtime.dagger.internal.b_2
import com.google.android.datatransport.runtime.dagger.internal.c
import com.zenralix.matrix.api.d_2
import kotlin.jvm.internal.v_2
import r1.LazyProvider
import v.ServiceProvider
import w1.EventRuntime
import w1.EventSource
import w1.RuntimeOptions
import w1.SchedulerConfig
import w1.TaskExecutor

/** Provider that builds one of two runtime objects, chosen by [index]. */
class RuntimeFactory(
    @JvmField val backendProvider: b_2,
    @JvmField val geoDistanceProvider: b_2,
    @JvmField val index: Int,
) : b_2 {
    override fun get(): Any {
        // Every index other than 0 falls to the else branch, so 1, 2 or -1 all build an
        // EventRuntime.
        when (index) {
            0 -> {
                // The provider casts are not checked by the compiler, so a provider of another
                // class throws ClassCastException here.
                val ctx = (backendProvider as c).a as Context
                return ContextBackend(
                    ctx,
                    (geoDistanceProvider as v_2).get() as BackendOptions
                )
            }
            else -> {
                val distance = GeoDistance()
                val api = d_2()
                val optionsHolder = RuntimeOptions.DefaultOptionsHolder.instance.get() as TaskExecutor
                val config = (backendProvider as ServiceProvider).get() as SchedulerConfig
                val source = (geoDistanceProvider as EventSource)
                // Reuse the source when it is already lazy, otherwise wrap it
                val provider: LazyProvider = if (source is LazyProvider) {
                    source
                } else {
                    a_2(source)
                }
                return EventRuntime(distance, api, optionsHolder, config, provider)
            }
        }
    }
}
