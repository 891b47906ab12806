/*
 * Lazily creates the shared KeyValueStore on first access to client.
 */
package app.util2

import com.brivono.finder.torres.recall.RecallSingletonFactory
import prefs.KeyValueStore

object ClientHolder {
    val client by lazy { RecallSingletonFactory(4)() as KeyValueStore }
}
