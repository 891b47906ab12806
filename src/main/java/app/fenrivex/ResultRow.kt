package app.fenrivex

import android.database.Cursor
import android.os.Parcel
import android.os.Parcelable

/**
 * One row of a raw query answered by the analytics provider: per column the Cursor field type
 * (Cursor.FIELD_TYPE_*) and the value (Int, Double, String, ByteArray or null).
 */
class ResultRow(@JvmField val fieldTypes: IntArray, @JvmField val values: Array<Any?>) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeIntArray(fieldTypes)
        dest.writeArray(values)
    }

    companion object {
        /** The row under the cursor's position. */
        @JvmStatic
        fun of(cursor: Cursor): ResultRow {
            val types = IntArray(cursor.columnCount) { cursor.getType(it) }
            val values = Array<Any?>(types.size) {
                when (types[it]) {
                    Cursor.FIELD_TYPE_INTEGER -> cursor.getInt(it)
                    Cursor.FIELD_TYPE_FLOAT -> cursor.getDouble(it)
                    Cursor.FIELD_TYPE_STRING -> cursor.getString(it)
                    Cursor.FIELD_TYPE_BLOB -> cursor.getBlob(it)
                    else -> null
                }
            }
            return ResultRow(types, values)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ResultRow> {
            override fun createFromParcel(source: Parcel): ResultRow =
                ResultRow(source.createIntArray()!!, source.readArray(ResultRow::class.java.classLoader)!!)

            override fun newArray(size: Int): Array<ResultRow?> = arrayOfNulls(size)
        }
    }
}
