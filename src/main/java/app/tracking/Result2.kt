/*
 * Models an outcome as a sealed pair, so a when over Success and Failure needs no else branch.
 */
package app.tracking

import com.google.protobuf.nano.android.ParcelableMessageNano

/**
 * Holds either a response message or an exception.
 */
sealed class Result2<out R> {
    data class Success<out T>(val data: T) : Result2<T>()
    data class Failure(val exception: Exception) : Result2<Nothing>() {
        /**
         * Prints as Error(exception=...), using the word Error rather than the class name.
         */
        override fun toString(): String = "Error(exception=$exception)"
    }

    override fun toString(): String {
        return when(this) {
            is Success -> "Success[data=$data]"
            is Failure -> "Error[exception=$exception]"
        }
    }
}
