/*
 * Exception handler for coroutines that prints any uncaught failure to standard output with a
 * fixed prefix; the constructor's key decides where it sits in a context.
 */
package com.brivono.finder.torres.country.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(key: CoroutineContext.Key<*>) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        println("CountryViewModel-->CoroutineExceptionHandler got " + exception)
    }
}
