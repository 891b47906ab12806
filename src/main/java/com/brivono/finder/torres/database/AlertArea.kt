/*
 * Describes one alert area as a single value that serves two paths: Room maps it to rows of
 * alert_area_table through the annotated constructor properties, and Android's Parcelable
 * machinery flattens it for passing between components. Position is stored as the separate lat and
 * lng columns. latLng and isAdd are marked @Ignore, so they travel only through the parcel.
 * writeToParcel and AlertAreaCreator must handle the seventeen constructor values in one shared
 * order, and the platform finds the creator through the CREATOR companion field.
 */
package com.brivono.finder.torres.database

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.android.gms.maps.model.LatLng
import com.brivono.finder.torres.database.AreaTypeConverter.AreaType

@Entity(
    tableName = "alert_area_table"
)
data class AlertArea(

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "area_id")
    var areaId : Long = 0,

    @ColumnInfo(name = "create_time")
    var createTime: Long = System.currentTimeMillis(),

    @ColumnInfo(name = "area_title")
    var title: String = "",

    @ColumnInfo(name = "area_address")
    var locationAddress: String = "Los Angeles City Center, California, USA",

    @Ignore
    var latLng: LatLng = LatLng(0.0,0.0),

    @ColumnInfo(name = "area_lat")
    var lat: Double = 0.0,

    @ColumnInfo(name = "area_lng")
    var lng: Double = 0.0,

    @ColumnInfo(name = "area_radius")
    var radius: Double = 25.0,

    @ColumnInfo(name = "area_size")
    var areaSize: Float = 120f,

    @ColumnInfo(name = "zoom")
    var zoom:Double = 18.923374,

    @ColumnInfo(name = "area_enter")
    var isEnter: Boolean = true,

    @ColumnInfo(name = "area_leave")
    var isLeave: Boolean = true,

    @ColumnInfo(name = "area_type")
    var areaType: AreaType = AreaType.HOME,

    @Ignore
    val isAdd: Boolean = false,

    @ColumnInfo(name = "when_friend", defaultValue = "1")
    var whenFriend: Boolean = true,

    @ColumnInfo(name = "when_me", defaultValue = "1")
    var whenMe: Boolean = true,

    @ColumnInfo(name = "geofen_key", defaultValue = "")
    var geofenKey:String = ""

) : Parcelable {

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them and
     * passing them by position to the constructor; swapping any two reads or writes would shift
     * values into the wrong parameters without any error.
     */
    class AlertAreaCreator : Parcelable.Creator<AlertArea> {
        /**
         * Booleans come back as ints compared with zero, so a written 1 yields true and a written
         * 0 yields false; the areaType string goes through AreaType.valueOf, which throws on a
         * name that matches no constant, and each !! throws if a null was read.
         */
        override fun createFromParcel(source: Parcel): AlertArea = AlertArea(
            source.readLong(),
            source.readLong(),
            source.readString()!!,
            source.readString()!!,
            source.readParcelable<LatLng>(AlertArea::class.java.classLoader)!!,
            source.readDouble(),
            source.readDouble(),
            source.readDouble(),
            source.readFloat(),
            source.readDouble(),
            source.readInt() != 0,
            source.readInt() != 0,
            AreaType.valueOf(source.readString()!!),
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt() != 0,
            source.readString()!!
        )

        override fun newArray(size: Int): Array<AlertArea?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    /**
     * Writes the seventeen values in constructor order, including latLng and isAdd, which have no
     * columns; flags are passed on to the nested LatLng parcelable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(areaId)
        writeLong(createTime)
        writeString(title)
        writeString(locationAddress)
        writeParcelable(latLng, flags)
        writeDouble(lat)
        writeDouble(lng)
        writeDouble(radius)
        writeFloat(areaSize)
        writeDouble(zoom)
        writeInt((if (isEnter) 1 else 0))
        writeInt((if (isLeave) 1 else 0))
        // The enum travels by name, so renaming an AreaType constant makes parcels written under
        // the old name fail in valueOf.
        writeString(areaType.name)
        writeInt((if (isAdd) 1 else 0))
        writeInt((if (whenFriend) 1 else 0))
        writeInt((if (whenMe) 1 else 0))
        writeString(geofenKey)
    }

    /**
     * Replaces the data-class default so the label reads AlertAreaInfo and every field, including
     * the two ignored ones, is listed.
     */
    override fun toString():String {
        return StringBuilder().apply {
            append("AlertAreaInfo(id=")
            append(this@AlertArea.areaId)
            append(", areaCreateTime=")
            append(this@AlertArea.createTime)
            append(", title=")
            append(this@AlertArea.title)
            append(", locationAddress=")
            append(this@AlertArea.locationAddress)
            append(", latLng=")
            append(this@AlertArea.latLng)
            append(", lat=")
            append(this@AlertArea.lat)
            append(", lng=")
            append(this@AlertArea.lng)
            append(", radius=")
            append(this@AlertArea.radius)
            append(", areaSize=")
            append(this@AlertArea.areaSize)
            append(", zoom=")
            append(this@AlertArea.zoom)
            append(", isEnter=")
            append(this@AlertArea.isEnter)
            append(", isLeave=")
            append(this@AlertArea.isLeave)
            append(", areaType=")
            append(this@AlertArea.areaType)
            append(", isAdd=")
            append(this@AlertArea.isAdd)
            append(", whenFriend=")
            append(this@AlertArea.whenFriend)
            append(", whenMe=")
            append(this@AlertArea.whenMe)
            append(", geofenKey=")
            append(this@AlertArea.geofenKey)
            append(')')
        }.toString()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlertArea> = AlertAreaCreator()
    }
}
