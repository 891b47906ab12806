/*
 * Carries a call's outcome as a status, an optional Parcelable payload and a message; the defaults
 * describe a failure, and the whole result can itself be parcelled.
 */
package com.brivono.finder.torres.api.weather

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize

@Parcelize
@StabilityInferred(parameters = 0)
data class WeatherResult<out T : Parcelable>(
    val status: Int = -1,
    val result: T? = null,
    val message: String = "",
) : Parcelable {

    override fun toString(): String =
        "LMNetBaseEntity(status=$status, result=$result, message=$message)"
}
