/*
 * Builds an object chosen by type. 2 gives an IntroduceGuidePage, 3 a month-and-day
 * SimpleDateFormat for the default locale, and 4 a RecallRepository on the application context.
 * Any other value gives a SubwayApi created from j.g with App.apiBase(), while 0 and 1 throw
 * NullPointerException.
 */
package com.brivono.finder.torres.distance

import com.google.common.base.j
import com.brivono.finder.torres.App
import com.brivono.finder.torres.api.content.RecallRepository
import com.brivono.finder.torres.guide.IntroduceGuidePage
import api.subway.SubwayApi
import java.text.SimpleDateFormat
import java.util.Locale

class ServiceFactory(val type: Int) : () -> Any {
    override fun invoke(): Any =when (type) {
        0->throw NullPointerException()
        1->throw NullPointerException()
        2->IntroduceGuidePage()
        3->SimpleDateFormat("MMMM d", Locale.getDefault())
        4->RecallRepository(App.instance().applicationContext)
        else->j.g(App.apiBase()).create(SubwayApi::class.java)
    }

}
