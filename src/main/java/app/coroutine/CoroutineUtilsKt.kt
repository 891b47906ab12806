package app.coroutine

import app.util.AppUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.a_2
import kotlinx.coroutines.internal.i_2

/**
 * Resumes the intercepted continuation with [Unit]. On failure [cont] is resumed with the
 * error and the error is rethrown.
 */
fun Continuation<Unit>.resumeSafely(cont: a_2<Unit>) {
    // If resuming fails, cont is resumed with the error before the rethrow, so it completes while
    // the caller still sees the exception.
    runCatching {
        i_2.b(Result.success(Unit), AppUtils.intercept(this))
    }.onFailure {
        cont.resumeWith(Result.failure(it))
        throw it
    }
}

/**
 * Creates a coroutine from this block with [receiver] and starts it. On failure [cont] is
 * resumed with the error and the error is rethrown.
 */
inline fun <T> (suspend T.() -> Unit).invokeSafely(receiver: T, cont: Continuation<Unit>) {
    // Any failure is passed to cont before the rethrow, so both cont and the caller receive the
    // same error.
    runCatching {
        i_2.a(null, Result.success(Unit), AppUtils.intercept(AppUtils.createCoroutineUnintercepted(this, receiver, cont)))
    }.onFailure {
        cont.resumeWith(Result.failure(it))
        throw it
    }
}
