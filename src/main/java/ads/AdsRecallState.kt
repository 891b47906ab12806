package ads

import android.os.Bundle
import com.brivono.finder.torres.App
import com.brivono.finder.torres.recall.RecallAlertManager

/**
 * Hands an app event (a recall scene name with its extras) to the recall alert manager, which
 * looks up the scene's content and posts its notification or dialog.
 */
object AdsRecallState {
    val instance: RecallAlertManager?
        get() = RecallAlertManager.instanceLazy.value

    fun report(scene: String, extras: Bundle?) {
        RecallAlertManager.instanceLazy.value.alert(scene, 0, extras, App.getInstance())
    }
}
