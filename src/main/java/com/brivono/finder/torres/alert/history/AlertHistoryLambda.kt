/*
 * Wraps several small no-argument actions in one Function0, chosen by kind, with target cast to
 * whatever that kind needs. Kinds 0, 1, 2 and the default run a side effect and return Unit. Kind
 * 3 returns a value read from a State, and kind 4 inflates a dialog layout and returns its
 * binding. A target of the wrong type for its kind fails with a ClassCastException.
 */
package com.brivono.finder.torres.alert.history

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.brivono.finder.torres.setting.AboutMeActivity
import com.brivono.finder.torres.share.QrViewModel.HintInfo
import com.brivono.finder.torres.subway.SubwayDialogFragment
import app.binding.SubwayDialogBinding

internal class AlertHistoryLambda(
    private val target: Any,
    private val kind: Int) : Function0<Any?> {
  override fun invoke(): Any? {
    return when(kind) {
      0 -> {
        (target as (Boolean) -> Unit)(false)
        Unit
      }
      1 -> {
        (target as () -> Unit)()
        Unit
      }
      2 -> {
        val activity = target as AboutMeActivity
        // Both texts come from the activity's string resources and are passed to openWebPage with
        // content first and title second.
        val title = activity.getString(2131952263)
        val content = activity.getString(2131952262)
        activity.openWebPage(content, title)
        Unit
      }
      3 -> ((target as State<HintInfo>).value.offsetX)
      4 -> {
        // Inflates the dialog layout and binds its required child views
        val view = (target as SubwayDialogFragment).layoutInflater.inflate(2131558487, null, false)
        // missingId is moved forward before each lookup. When a lookup fails, it still holds the
        // id of the first missing view, and the exception below reports that id. All four children
        // must exist before a binding is returned.
        var missingId = 2131362080
        val childView = ViewBindings.findChildViewById<View>(view, 2131362080)
        if (childView != null) {
          missingId = 2131362617
          val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362617)
          if (recyclerView != null) {
            missingId = 2131362776
            val firstText = ViewBindings.findChildViewById<TextView>(view, 2131362776)
            if (firstText != null) {
              missingId = 2131362808
              val secondText = ViewBindings.findChildViewById<TextView>(view, 2131362808)
              if (secondText != null) {
                return SubwayDialogBinding(view as LinearLayout, childView, recyclerView, firstText, secondText)
              }
            }
          }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
      }
      else -> {
        (target as MutableState<Boolean>).value = false
        Unit
      }
    }
  }
}
