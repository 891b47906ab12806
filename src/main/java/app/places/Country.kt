/*
 * Carries one country's code, dialing code, name and flag resource id between Android components
 * by writing its four fields to a Parcel and reading them back through CREATOR.
 */
package app.places

import android.os.Parcel
import android.os.Parcelable

// parcelable attributes
data class Country (val nameCode: String,  val phoneCode: String, val name: String, val flagResID: Int) : Parcelable {
    /**
     * Empty strings and a flag id of -1 act as the defaults.
     */
    constructor() : this("", "", "", -1)
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nameCode)
        dest.writeString(phoneCode)
        dest.writeString(name)
        dest.writeInt(flagResID)
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<Country> = CountryCreator()
    }

    class CountryCreator : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country {
            // Reads the fields in the same order writeToParcel wrote them; a null string read from
            // the parcel throws.
            return Country(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt())
        }
        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }
}
