/*
 * Performs one of seven actions on target chosen by id, and returns a value only where a branch
 * produces one: id 5 yields the splash activity's ConsentManager, the default branch yields a
 * SearchBinding, and the rest return Unit. target is cast per branch, so it must match the type
 * that id expects. The default branch inflates a layout and checks each required child in turn,
 * throwing with the resource name of the first one absent.
 */
package com.brivono.finder.torres.alert

import android.app.Activity
import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.brivono.finder.torres.notification.startLocationService
import com.brivono.finder.torres.setting.NotificationToolbarActivity
import com.brivono.finder.torres.share.ShareSecureCodeActivity
import com.brivono.finder.torres.splash.SplashActivity
import com.brivono.finder.torres.subway.SelectCityActivity
import app.binding.SearchBinding
import app.util2.ClientHolder
import app.consent.ConsentManager

// Shared handler; [id] selects the behaviour applied to [target].
class ClickHandler(val target: Any?, val id: Int) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (id) {
            // Lets an ActionCallback be used where a () -> Any is expected; the result is Unit.
            0 -> (target as ActionCallback).invoke()
            1 -> {
                // Nullable cast: a null target or a Context that is not an Activity does nothing.
                val context = target as Context?
                if (context is Activity) {
                    context.finish()
                }
            }
            2 -> (target as MutableState<Boolean>).value = false
            3 -> {
                val activity = target as NotificationToolbarActivity
                // Switching off only raises the confirmation dialog flag; the preference and the
                // service are touched only when switching on.
                if (activity.notificationEnabled.value) {
                    activity.showDisableDialog.value = true
                } else {
                    val toolbarEnabled = activity.notificationEnabled
                    // This branch runs only when the value was false, so the toggle yields true,
                    // and true is what gets persisted.
                    toolbarEnabled.value = !toolbarEnabled.value
                    val enabled = toolbarEnabled.value
                    val editor = ClientHolder.client.edit()
                    editor.putBoolean("user_set_notification_toolbar", enabled)
                    // commit writes to storage synchronously and blocks until done, unlike apply.
                    editor.commit()
                    startLocationService(true)
                }
            }
            4 -> (target as ShareSecureCodeActivity).onBackPressedDispatcher.onBackPressed()
            5 -> return ConsentManager.getInstance(target as SplashActivity)
            else -> {
                // Inflated with no parent and attachToRoot false, so the view stands alone and
                // becomes the binding's root.
                val view = (target as SelectCityActivity).layoutInflater.inflate(2131558432, null, false)
                // missingId is set to each ID just before its lookup; when a lookup yields null,
                // return@run leaves the block and missingId still names that view. For example, if
                // the first two lookups succeed and the third fails, missingId holds 2131362190.
                var missingId = 2131362107
                run {
                    val searchInput = ViewBindings.findChildViewById<EditText>(view, 2131362107) ?: return@run
                    missingId = 2131362189
                    val backIcon = ViewBindings.findChildViewById<ImageView>(view, 2131362189) ?: return@run
                    missingId = 2131362190
                    val clearIcon = ViewBindings.findChildViewById<ImageView>(view, 2131362190) ?: return@run
                    missingId = 2131362236
                    val searchLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362236) ?: return@run
                    missingId = 2131362521
                    val composeView = ViewBindings.findChildViewById<ComposeView>(view, 2131362521) ?: return@run
                    missingId = 2131362591
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362591) ?: return@run
                    missingId = 2131362751
                    // This result is not kept, but a null still aborts the binding, so the layout
                    // must contain this view.
                    ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362751) ?: return@run
                    missingId = 2131362776
                    ViewBindings.findChildViewById<TextView>(view, 2131362776) ?: return@run
                    missingId = 2131362782
                    val group = ViewBindings.findChildViewById<Group>(view, 2131362782) ?: return@run
                    missingId = 2131362784
                    ViewBindings.findChildViewById<TextView>(view, 2131362784) ?: return@run
                    missingId = 2131362791
                    val titleText = ViewBindings.findChildViewById<TextView>(view, 2131362791) ?: return@run
                    missingId = 2131362802
                    ViewBindings.findChildViewById<TextView>(view, 2131362802) ?: return@run
                    // return inside the inline run returns from invoke itself, skipping the throw
                    // below; the root view is cast to ConstraintLayout here.
                    return SearchBinding(
                        view as ConstraintLayout,
                        searchInput,
                        backIcon,
                        clearIcon,
                        searchLayout,
                        composeView,
                        recyclerView,
                        group,
                        titleText,
                    )
                }
                // Reached only after a failed lookup; getResourceName turns the numeric ID into
                // its readable resource name for the message.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
        return Unit
    }
}
