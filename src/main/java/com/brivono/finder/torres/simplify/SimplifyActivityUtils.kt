/*
 * Extension helpers that read the launch intent's recall and recommend flags to build page-name
 * prefixes, and that build a fresh-task intent carrying the recall flag forward.
 */
package com.brivono.finder.torres.simplify

import android.app.Activity
import android.content.Intent
import android.os.Parcelable

/**
 * Recall wins when both flags are set, and a missing intent gives main_.
 */
fun Activity.getSourcePrefix(): String = when {
    isFromRecall() -> "recall_"
    isFromRecommend() -> "recom_"
    else -> "main_"
}

fun CommSimplifyFunActivity.createRecallIntent(targetActivity: Class<*>): Intent {
    return Intent(this, targetActivity).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        putExtra("key_is_from_recall", true)
        // The trigger extra is copied from this activity's intent only when one is present.
        this@createRecallIntent.intent.getParcelableExtra<Parcelable>("key_trigger_extra")?.let {
            putExtra("key_trigger_extra", it)
        }
    }
}

fun Activity.isFromRecall() = intent?.getBooleanExtra("key_is_from_recall", false) == true
fun Activity.isFromRecommend() = intent?.getBooleanExtra("key_is_from_recommend", false) == true

fun Activity.prefixPageName(pageName: String?): String {
    // Null gives an empty string with no prefix. For example, "home" on a recall launch becomes
    // recall_home.
    if (pageName == null) return ""
    return when {
        isFromRecall() -> "recall_$pageName"
        isFromRecommend() -> "recom_$pageName"
        else -> "main_$pageName"
    }
}
