package com.brivono.finder.torres.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.db.news.LikeRecordEntity
import com.applovin.impl.adview.activity.b.h_2
import com.brivono.finder.torres.R
import com.brivono.finder.torres.news.records.LocalRecordManager
import kotlinx.coroutines.launch

/**
 * Comments of the news whose id arrives in the "targetId" argument: a like toggle that the server
 * records (LocalRecordManager.likeAndSync) and a comment box. Close (h_2 kind 1) and send
 * (DialogClickListener kind 0) both dismiss it.
 */
class NewsCommentDialog : DialogFragment() {
    @JvmField
    var editText: EditText? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_news_comment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        editText = view.findViewById(R.id.editText)
        view.findViewById<View>(R.id.close)!!.setOnClickListener(h_2(this, 1))
        view.findViewById<View>(R.id.send)!!.setOnClickListener(DialogClickListener(this, 0))

        val newsId = arguments?.getString("targetId") ?: return
        val like = view.findViewById<TextView>(R.id.like)!!
        lifecycleScope.launch {
            like.isSelected = LocalRecordManager.isLiked(newsId)
            showLike(like)
        }
        like.setOnClickListener {
            lifecycleScope.launch {
                val record = LikeRecordEntity().apply {
                    refId = newsId
                    this.newsId = newsId
                    // News records are type 4, as in the dislike records.
                    type = 4
                    time = System.currentTimeMillis()
                }
                // The toggle changes only when the server took the like or its withdrawal.
                if (LocalRecordManager.likeAndSync(record, null, null, !like.isSelected)) {
                    like.isSelected = !like.isSelected
                    showLike(like)
                }
            }
        }
    }

    private fun showLike(like: TextView) {
        like.setText(if (like.isSelected) R.string.news_liked else R.string.news_like)
    }
}
