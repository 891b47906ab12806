/*
 * A bottom-anchored dialog fragment offers actions on one news item, identified by the "targetId"
 * argument. onCreateDialog styles the window, and onCreateView inflates the layout. onViewCreated
 * wires three clickable views, reads the argument and widens the window once the fragment is
 * started. Only the not-interested action does more than close: after a 100 ms delay it records a
 * dislike for the stored id through LocalRecordManager, then dismisses.
 */
package com.brivono.finder.torres.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.brivono.finder.torres.R
import com.brivono.finder.torres.news.records.LocalRecordManager
import kotlinx.coroutines.launch
import app.analytics.EventTracker

class NewsOperatorBottomDialog : DialogFragment() {
    /**
     * This stays null when there are no arguments or no "targetId" entry; in that case the
     * not-interested action only dismisses.
     */
    private var targetId: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        
        // The window can be null; all styling is skipped then.
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = window.attributes
            // A dim of 0.6 darkens the screen behind the dialog, and the transparent background
            // lets the layout's own drawing show at the edges.
            params.dimAmount = 0.6f
            window.attributes = params
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(android.R.style.Animation_Dialog)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_news_operation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        view.findViewById<View>(R.id.layoutNotInterested)!!.setOnClickListener {
            // The callback runs on the main looper after 100 ms, and targetId is read when the
            // delay ends, not at click time.
            Handler(Looper.getMainLooper()).postDelayed({
                targetId?.let {
                    lifecycleScope.launch {
                        LocalRecordManager.dislikeNews(it)
                    }
                }
                // dismissAllowingStateLoss avoids the exception that a plain dismiss throws if the
                // state was already saved by the time the delayed callback fires.
                dismissAllowingStateLoss()
            }, 100)
        }

        view.findViewById<View>(R.id.layoutReport)!!.setOnClickListener {
            dismissAllowingStateLoss()
        }

        view.findViewById<View>(R.id.tvCancel)!!.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Reading the arguments after the listeners are set is fine, because the listeners only
        // read targetId when clicked.
        arguments?.let {
            targetId = it.getString("targetId")
        }
        
        // The size is applied once the fragment is started, when the dialog window exists and is
        // attached. This lets the MATCH_PARENT width replace the default dialog width.
        lifecycleScope.launchWhenStarted {
            dialog?.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }

        EventTracker.clearKey(null, "event_report_page_show")
    }
}
