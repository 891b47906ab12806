package ads

import android.os.Bundle
import com.brivono.finder.torres.TriggerEvent
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Where the app reports its events (a recall scene name with its extras): each is raised as an app
 * event trigger (2048) on the running app's trigger flow, which App collects into ActionHandler kind
 * 0 (the recall alert of the scene).
 */
object AdsRecallState {
    /** The running app's trigger flow; null until App has started collecting it. */
    var instance: MutableSharedFlow<TriggerEvent>? = null

    fun report(scene: String, extras: Bundle?) {
        instance?.tryEmit(TriggerEvent(scene, 2048, extras))
    }
}
