package com.brivono.finder.torres.api.content

import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import com.brivono.finder.torres.fcm.FcmApi
import com.google.common.base.j
import com.zenralix.attribute.AttributeApi
import com.zenralix.attribute.nano.AttributeProto
import com.zenralix.fcm.nano.FcmProto
import com.zenralix.notification.nano.RecallProto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ClientApiTest {
    private val retrofit = j.g(LocalBackend.start())

    @Test
    fun recallContentsComeInTheAskedLanguageOrEnglishAndExpireLater() = runBlocking {
        val api = retrofit.create(SceneShowManager::class.java)
        val spanish = api.getContents(RecallProto.NotificationRequest().apply { languageCode = "es-MX" }).b!!
        assertEquals(setOf("es"), spanish.notifications.map { it.language }.toSet())
        assertTrue(spanish.ttl > System.currentTimeMillis())
        val french = api.getContents(RecallProto.NotificationRequest().apply { languageCode = "fr" }).b!!
        assertTrue(french.notifications.isNotEmpty() && french.notifications.all { it.language == "en" && it.action.isNotEmpty() })
    }

    @Test
    fun tokenIsAcceptedAndAttributionNamesItsNetwork() = runBlocking {
        assertTrue(retrofit.create(FcmApi::class.java).fetchFcmToken(FcmProto.FcmTokenRequest().apply { token = "t1" }).a())
        val attribute = retrofit.create(AttributeApi::class.java)
        val paid = attribute.fetchAttribute(AttributeProto.AttributeRequest().apply { adjustAttribution = "tracker=ab, network=Google Ads" }).b!!
        assertEquals("Google Ads", paid.mediaSource)
        val organic = attribute.fetchAttribute(AttributeProto.AttributeRequest().apply { adjustAttribution = "" }).b!!
        assertEquals("Organic", organic.mediaSource)
        assertEquals(paid.installTime, organic.installTime)
    }
}
