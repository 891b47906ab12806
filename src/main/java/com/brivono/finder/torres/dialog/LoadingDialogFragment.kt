package com.brivono.finder.torres.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brivono.finder.torres.R
import com.brivono.finder.torres.news.detail.NewsDetailActivity
import com.brivono.finder.torres.news.detail.NewsShareAction

/**
 * The news page's "more" sheet for the news whose id arrives in the "targetId" argument. It drops
 * down below [anchor], the button that opened it, and offers the news comments and its original
 * page; either choice closes the sheet. Re-created after a rotation, it has no anchor and keeps the
 * window's own place.
 */
class LoadingDialogFragment() : DialogFragment() {
    private var anchor: View? = null

    constructor(anchor: View) : this() {
        this.anchor = anchor
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_news_more, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val anchor = anchor
        if (anchor != null) dialog?.window?.let { window ->
            val location = IntArray(2)
            anchor.getLocationOnScreen(location)
            window.setGravity(Gravity.TOP or Gravity.END)
            window.attributes = window.attributes.apply { y = location[1] + anchor.height }
        }

        view.findViewById<View>(R.id.layoutComment)!!.setOnClickListener {
            NewsCommentDialog().apply { arguments = this@LoadingDialogFragment.arguments }
                .show(parentFragmentManager, "news_comment_dialog")
            dismissAllowingStateLoss()
        }

        view.findViewById<View>(R.id.layoutOriginalPage)!!.setOnClickListener {
            val activity = requireActivity() as NewsDetailActivity
            activity.getViewModel().newsLiveData.value?.let { NewsShareAction(activity, it, 0).invoke() }
            dismissAllowingStateLoss()
        }
    }
}
