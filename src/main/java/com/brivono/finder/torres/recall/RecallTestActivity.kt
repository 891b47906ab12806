/*
 * Lists the stored recall notification contents and lets each one be raised by hand. The contents
 * load once in onCreate into a snapshot list, so the lazy column recomposes when they arrive. Its
 * first row is a fixed preferences button, and every later row calls RecallAlertManager with that
 * content's scene.
 */
package com.brivono.finder.torres.recall

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.brivono.finder.torres.alert.AlertActionCallback2
import com.brivono.finder.torres.api.content.RecallRepository
import com.zenralix.notification.nano.RecallProto
import kotlinx.coroutines.launch

/**
 * Test screen for recall alerts: one row per stored recall content, whose button raises the
 * alert of that content's scene.
 */
class RecallTestActivity : ComponentActivity() {

    /**
     * Starts empty for each new activity instance and is filled only by the load in onCreate.
     */
    private val contents = mutableStateListOf<RecallProto.NotificationInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in the lifecycle scope, so the load is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            contents.addAll(RecallRepository(this@RecallTestActivity).allContentList())
        }
        // Content is set before the load ends; until then the column shows only the preferences
        // row.
        setContent { RecallTestContentLambda2(this).invoke() }
    }

    @Composable
    fun TestScreen() {
        LazyColumn(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
            item { recallContent("page_recall", "page_recall") }
            // A null title or scene shows as empty text, and rows from this list always pass null
            // extras.
            items(contents) { content(it.title.orEmpty(), it.scene.orEmpty(), null) }
        }
    }

    /** One content: its title and scene, and a button raising the alert of the scene. */
    @Composable
    fun content(title: String, scene: String, extras: Bundle?) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title)
                Text(text = scene)
            }
            // The scene string goes to the alert unchanged, and it is empty when the content had
            // none.
            TextButton(onClick = {
                RecallAlertManager.instanceLazy.value.alert(scene, 0, extras, this@RecallTestActivity)
            }) {
                Text(text = "alert")
            }
        }
    }

    /** A button that reads every entry of the named preferences. */
    @Composable
    fun recallContent(title: String, name: String) {
        // A new callback is built on each click with this activity and the preferences name.
        TextButton(
            onClick = { AlertActionCallback2(1, this@RecallTestActivity, name).invoke() },
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            Text(text = title)
        }
    }
}
