/*
 * Shows a web page inside this app beneath a tappable title bar that closes the screen. onCreate
 * reads the title and URL from the launching intent and passes them to ContentView. ContentView
 * stacks a 48dp title row, a hairline divider and a WebView that fills the remaining height. The
 * WebView is built by UiCallback and given the URL by AlertCallbackLambda, and
 * UrlLoadingWebViewClient sends followed links to outside apps.
 */
package com.brivono.finder.torres.web

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Browser
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.brivono.finder.torres.R
import com.brivono.finder.torres.alert.widget.AlertCallbackLambda
import com.brivono.finder.torres.distance.UiCallback

class WebActivity: ComponentActivity() {

    val webClient = UrlLoadingWebViewClient()

    // Hands every link to an external app instead of loading it in the WebView
    inner class UrlLoadingWebViewClient: WebViewClient() {
        // Returning true tells the WebView not to load the URL itself. This holds even when url is
        // null, so nothing is loaded then. Browser.EXTRA_APPLICATION_ID lets a browser reuse one
        // window for links coming from this package.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url != null) {
                val context = this@WebActivity
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.packageName)
                try {
                    context.startActivity(intent)
                } catch (ex: ActivityNotFoundException) {
                    // no app can handle this URL; ignore
                }
            }
            return true
        }
    }

    @Preview
    @Composable
    fun ContentView(tittle: String, url: String) {
        Column(modifier = Modifier
            .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
        ) {
            Row(modifier = Modifier
                .wrapContentWidth()
                .height(48.dp)
                .pointerInput(null) {
                    // onPress fires on touch-down, so the activity finishes as soon as the row is
                    // pressed, without waiting for release.
                    detectTapGestures(onPress = {
                        finish()
                    })
                },
                verticalAlignment = Alignment.CenterVertically) {
                Spacer(modifier = Modifier.size(8.dp))
                Image(painterResource(id = R.drawable.ic_left_white), contentDescription = "",
                    colorFilter = ColorFilter.tint(color = Color(0xE6000000)))
                Spacer(modifier = Modifier.size(4.dp))
                Text(text = tittle, color = Color(0xE6000000), fontSize = 16.sp)
            }
            Divider(color = Color(0xFFEFEEF5),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp))
            // A weight of 1f gives this box all the column height left after the 48dp row and the
            // 0.5dp divider.
            Box(modifier = Modifier
                .weight(weight = 1f)
                .fillMaxWidth()) {
                // Both objects are cast to the function types AndroidView expects. The factory
                // must produce a WebView from a Context, and the update must accept that WebView.
                // Otherwise the cast throws ClassCastException at runtime.
                AndroidView(factory = UiCallback(this@WebActivity, 2) as (android.content.Context) -> WebView, modifier = Modifier.fillMaxSize(),
                    update = AlertCallbackLambda(url, 2) as (WebView) -> Unit)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // If either extra is missing, an empty string is used in its place, so ContentView
            // never receives null.
            ContentView(intent.getStringExtra("extra_title") ?: "",
                intent.getStringExtra("extra_url") ?: "")
        }
    }
}
