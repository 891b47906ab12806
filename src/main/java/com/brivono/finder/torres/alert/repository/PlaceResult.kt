/*
 * Carries an optional map coordinate and a name through a Parcel. writeToParcel and
 * createFromParcel must keep the same field order: the coordinate comes first, then the name.
 */
package com.brivono.finder.torres.alert.repository

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

data class PlaceResult(
    val latLng: LatLng?,
    val name: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(latLng, flags)
        parcel.writeString(name)
    }

    class PlaceResultCreator : Parcelable.Creator<PlaceResult> {
        override fun createFromParcel(parcel: Parcel): PlaceResult {
            return PlaceResult(
                parcel.readParcelable<LatLng>(PlaceResult::class.java.classLoader),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PlaceResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaceResult> = PlaceResultCreator()
    }
}
