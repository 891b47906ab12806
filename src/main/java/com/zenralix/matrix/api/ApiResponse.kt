package com.zenralix.matrix.api

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * The outcome of one API call, whatever happened: a() is true for an HTTP 2xx answer, b is its
 * decoded body (null when there is none), c the HTTP message or the failure's message, d the HTTP
 * status (-1 when no answer came).
 */
class ApiResponse<T>(private val success: Boolean, val b: T?, val c: String?, val d: Int) {
    fun a(): Boolean = success

    /** Lets an API method return ApiResponse<T>: the body is decoded as T and every outcome wrapped. */
    object AdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != Call::class.java) return null
            val wrapped = getParameterUpperBound(0, returnType as ParameterizedType)
            if (getRawType(wrapped) != ApiResponse::class.java) return null
            val bodyType = getParameterUpperBound(0, wrapped as ParameterizedType)
            return object : CallAdapter<Any, Call<ApiResponse<Any>>> {
                override fun responseType(): Type = bodyType
                override fun adapt(call: Call<Any>): Call<ApiResponse<Any>> = WrappingCall(call)
            }
        }
    }

    private class WrappingCall<T>(private val delegate: Call<T>) : Call<ApiResponse<T>> {
        override fun enqueue(callback: Callback<ApiResponse<T>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    callback.onResponse(this@WrappingCall, Response.success(wrap(response)))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    callback.onResponse(this@WrappingCall, Response.success(ApiResponse(false, null, t.message, -1)))
                }
            })
        }

        override fun execute(): Response<ApiResponse<T>> = try {
            Response.success(wrap(delegate.execute()))
        } catch (e: Exception) {
            Response.success(ApiResponse(false, null, e.message, -1))
        }

        private fun wrap(response: Response<T>) =
            ApiResponse(response.isSuccessful, response.body(), response.message(), response.code())

        override fun clone(): Call<ApiResponse<T>> = WrappingCall(delegate.clone())
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}
