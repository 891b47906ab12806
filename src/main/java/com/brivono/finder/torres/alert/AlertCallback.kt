/*
 * Packs several unrelated no-argument callbacks into one () -> Any object: the argumentCount given
 * at construction picks which body invoke runs, and receiver is cast to the type that body needs.
 * The bodies send a retry action, build a NewsListBinding from an inflated layout, move the
 * tutorial to its next page, finish a web activity when SystemInfo.i allows it, or set up full
 * screen for a view's activity. The binding body returns the binding or throws, and the others
 * return Unit. A receiver of the wrong type for the chosen body throws ClassCastException.
 */
package com.brivono.finder.torres.alert

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.analytics.EventTracker
import app.binding.NewsListBinding
import app.util2.JsonUtils
import com.airbnb.lottie.LottieAnimationView
import com.zenralix.matrix.SystemInfo
import com.brivono.finder.torres.news.NewsWebActivity
import com.brivono.finder.torres.news.detail.NewsDetailActivity
import com.brivono.finder.torres.news.view.NetworkStateView
import com.brivono.finder.torres.share.TutorialViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class AlertCallback(
  @JvmField val receiver: Any,
  @JvmField val argumentCount: Int
) : () -> Any {
  override fun invoke(): Any {
    when (argumentCount) {
      // The receiver must be an AlertAreaModel, and the retry is requested only by sending
      // RetryAction through sendAction.
      0 -> {
        (receiver as AlertAreaModel).sendAction(AlertAreaModel.AlertAction.RetryAction)
        return Unit
      }
      1 -> {
        // Inflates the news detail layout and binds every required child view.
        val view = (receiver as NewsDetailActivity).layoutInflater.inflate(2131558430, null, false)
        // missingId is set to each ID just before that ID is looked up. When a lookup returns
        // null, the remaining nested ifs are skipped and the exception below names that first
        // missing view, not a later one.
        var missingId = 2131361873
        val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, 2131361873)
        if (frameLayout != null) {
          missingId = 2131361878
          val constraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131361878)
          if (constraintLayout != null) {
            missingId = 2131361881
            val childView = ViewBindings.findChildViewById<View>(view, 2131361881)
            if (childView != null) {
              missingId = 2131362189
              val firstImage = ViewBindings.findChildViewById<ImageView>(view, 2131362189)
              if (firstImage != null) {
                missingId = 2131362204
                val secondImage = ViewBindings.findChildViewById<ImageView>(view, 2131362204)
                if (secondImage != null) {
                  missingId = 2131362212
                  val thirdImage = ViewBindings.findChildViewById<ImageView>(view, 2131362212)
                  if (thirdImage != null) {
                    missingId = 2131362254
                    val lottieView = ViewBindings.findChildViewById<LottieAnimationView>(view, 2131362254)
                    if (lottieView != null) {
                      missingId = 2131362616
                      val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362616)
                      if (recyclerView != null) {
                        missingId = 2131362672
                        val refreshLayout = ViewBindings.findChildViewById<SmartRefreshLayout>(view, 2131362672)
                        if (refreshLayout != null) {
                          missingId = 2131362751
                          // This view is only checked for presence and is not passed to
                          // NewsListBinding, yet its absence still fails the whole binding.
                          if (ViewBindings.findChildViewById<RelativeLayout>(view, 2131362751) != null) {
                            missingId = 2131362831
                            val networkStateView = ViewBindings.findChildViewById<NetworkStateView>(view, 2131362831)
                            if (networkStateView != null) {
                              // The root is cast to LinearLayout, so an inflated layout with any
                              // other root type throws ClassCastException instead of the
                              // missing-view error.
                              return NewsListBinding(
                                view as LinearLayout,
                                frameLayout,
                                constraintLayout,
                                childView,
                                firstImage,
                                secondImage,
                                thirdImage,
                                lottieView,
                                recyclerView,
                                refreshLayout,
                                networkStateView
                              )
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        // getResourceName turns the stored ID into its package:type/name form so the message names
        // the view that was not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
      }
      2 -> {
        // The click is logged before any state changes, with the source parameter fixed to
        // tutorial_page.
        EventTracker.putValue(null, "event_find_my_secure_code_click", "source", "tutorial_page")
        val viewModel = receiver as TutorialViewModel
        // Both values are Compose int states, so anything reading pageIndex or titleResIdState
        // recomposes with page index 1 and the new title value.
        viewModel.pageIndex.intValue = 1
        viewModel.titleResIdState.intValue = 2131952328
        return Unit
      }
      3 -> {
        val activity = receiver as NewsWebActivity
        // finishWithResult runs only when SystemInfo.i returns true; either way Unit is returned.
        if (SystemInfo.i(activity)) {
          activity.finishWithResult()
        }
        return Unit
      }
      else -> {
        // The view's context must itself be an Activity, so a wrapped context fails this cast.
        // setFullScreen runs before SystemInfo.j on that same activity.
        val activity = (receiver as View).context as Activity
        JsonUtils.setFullScreen(activity)
        SystemInfo.j(activity, false)
        return Unit
      }
    }
  }
}
