/*
 * Wraps one news-action report as a suspend callable that forwards the item's ids, template id and
 * action code to the news repository.
 */
package com.brivono.finder.torres.recall

import com.zenralix.news.nano.NewsProto

class ReportNewsActionTask(
    private val nano: NewsProto.NewsInfo,
    private val newsAction: Int
) {
    suspend operator fun invoke() {
        RecallPolicyParser.getInstance().newsRepository.reportNewsAction(
            nano.id,
            nano.newsId,
            nano.templateId,
            newsAction
        )
    }
}
