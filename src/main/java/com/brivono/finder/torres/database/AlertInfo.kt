/*
 * Stores alert records as a Room entity in alert_table and also implements Parcelable so they can
 * be passed between Android components. Every column except timeStr is persisted, because timeStr
 * is marked @Ignore. copyWithTimeStr fills in timeStr on a new instance. writeToParcel and
 * ParcelCreator must stay in the same field order.
 */
package com.brivono.finder.torres.database

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.brivono.finder.torres.database.AreaTypeConverter.AreaType

@Entity(tableName = "alert_table")
data class AlertInfo(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "alert_id")
    var id: Long = 0,

    @ColumnInfo(name = "alert_time")
    var alertTime: Long = System.currentTimeMillis(),

    @Ignore
    var timeStr: String = "",

    @ColumnInfo(name = "user_id")
    var trackerUserId: String = "",

    @ColumnInfo(name = "nick_name")
    var nickName: String = "",

    @ColumnInfo(name = "sex")
    var sex: Int = 1,

    @ColumnInfo(name = "location_address")
    var locationAddress: String = "",

    @ColumnInfo(name = "alert_area_title")
    var areaTitle: String = "",

    @ColumnInfo(name = "alert_lat")
    var lat: Double = 34.0392371,

    @ColumnInfo(name = "alert_lng")
    var lng: Double = -118.2487366,

    @ColumnInfo(name = "alert_radius")
    var radius: Double = 25.0,

    @ColumnInfo(name = "area_type")
    var areaType: AreaType = AreaType.HOME,

    @ColumnInfo(name = "is_enter")
    var isEnter: Boolean = false,

    @ColumnInfo(defaultValue = "1", name = "is_friend")
    //为了区分是自己还是其他人的定位
    var isMe: Boolean = true,
): Parcelable {

    /**
     * 拷贝新对象并补上timeStr
     */
    fun copyWithTimeStr(timeStr: String): AlertInfo {
        // Arguments are positional, so they must follow the constructor's parameter order. Any new
        // field must be added here too, or it will fall back to its default. The receiver is left
        // unchanged.
        return AlertInfo(this.id,
            this.alertTime,
            timeStr,
            this.trackerUserId,
            this.nickName,
            this.sex,
            this.locationAddress,
            this.areaTitle,
            this.lat,
            this.lng,
            this.radius,
            this.areaType,
            this.isEnter,
            this.isMe)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the exact sequence that createFromParcel reads them back. Booleans go
     * out as 1 or 0 ints.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(alertTime)
        dest.writeString(timeStr)
        dest.writeString(trackerUserId)
        dest.writeString(nickName)
        dest.writeInt(sex)
        dest.writeString(locationAddress)
        dest.writeString(areaTitle)
        dest.writeDouble(lat)
        dest.writeDouble(lng)
        dest.writeDouble(radius)
        // The enum is stored by constant name, and createFromParcel rebuilds it with valueOf.
        // Renaming a constant therefore breaks reading of a name written earlier.
        dest.writeString(areaType.name)
        dest.writeInt(if (isEnter) 1 else 0)
        dest.writeInt(if (isMe) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AlertInfo> = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<AlertInfo> {
            override fun createFromParcel(parcel: Parcel): AlertInfo {
                // The non-null assertions hold because writeToParcel only writes non-null String
                // properties.
                return AlertInfo(
                    id = parcel.readLong(),
                    alertTime = parcel.readLong(),
                    timeStr = parcel.readString()!!,
                    trackerUserId = parcel.readString()!!,
                    nickName = parcel.readString()!!,
                    sex = parcel.readInt(),
                    locationAddress = parcel.readString()!!,
                    areaTitle = parcel.readString()!!,
                    lat = parcel.readDouble(),
                    lng = parcel.readDouble(),
                    radius = parcel.readDouble(),
                    areaType = AreaType.valueOf(parcel.readString()!!),
                    isEnter = parcel.readInt() != 0,
                    isMe = parcel.readInt() != 0,
                )
            }

            // Returns an array of the requested size with every slot null, as Parcelable.Creator
            // expects.
            override fun newArray(size: Int): Array<AlertInfo?> {
                return arrayOfNulls(size)
            }
        }

    }

}
