/*
 * Builds Retrofit clients that all share one lazily created OkHttp client. `g(baseUrl)` adds the
 * `ApiResponse` call adapter and a converter that turns protobuf-nano messages into request bodies
 * and parses response bodies back into messages. The converter answers only for concrete
 * `MessageNano` classes and returns null for anything else, leaving other types to Retrofit's
 * built-in converters.
 */
package com.google.common.base

import android.provider.Settings
import com.brivono.finder.torres.App
import com.google.protobuf.nano.MessageNano
import com.zenralix.matrix.api.ApiResponse
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * The one Retrofit builder of the app's API clients: bodies are protobuf-nano messages
 * (application/x-protobuf) and methods return [ApiResponse]. Every request names its device
 * (Settings.Secure.ANDROID_ID) in the [DEVICE_HEADER] header.
 */
object j {
    const val DEVICE_HEADER = "X-Android-Id"

    val client by lazy {
        OkHttpClient.Builder().addInterceptor { chain ->
            val androidId = Settings.Secure.getString(App.getContext().contentResolver, Settings.Secure.ANDROID_ID)
            // A missing `ANDROID_ID` becomes an empty value, so every request still carries the
            // header; `header()` replaces any value the call itself set.
            chain.proceed(chain.request().newBuilder().header(DEVICE_HEADER, androidId.orEmpty()).build())
        }.build()
    }

    @JvmStatic
    fun g(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addCallAdapterFactory(ApiResponse.AdapterFactory)
        .addConverterFactory(NanoConverterFactory)
        .build()

    private object NanoConverterFactory : Converter.Factory() {
        private val protobuf = "application/x-protobuf".toMediaType()

        // Only a plain `Class` matches; a parameterized type such as a list of messages has no
        // single class to instantiate.
        private fun isMessage(type: Type) = type is Class<*> && MessageNano::class.java.isAssignableFrom(type)

        override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<out Annotation>,
            methodAnnotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<*, RequestBody>? =
            if (isMessage(type)) Converter<MessageNano, RequestBody> { MessageNano.toByteArray(it).toRequestBody(protobuf) } else null

        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *>? {
            if (!isMessage(type)) return null
            val messageClass = type as Class<*>
            // Each response builds a fresh instance of the requested class through its no-argument
            // constructor and merges the whole body into it; `use` closes the body even when
            // parsing throws.
            return Converter<ResponseBody, MessageNano> { body ->
                body.use { MessageNano.mergeFrom(messageClass.getDeclaredConstructor().newInstance() as MessageNano, it.bytes()) }
            }
        }
    }
}
