package com.brivono.finder.torres.manager

class LocationInfo(
    val name: String,
    val lon: Double,
    val lat: Double,
    val time: Long = System.currentTimeMillis(),
) {
    /**
     * The key leaves out time, so two instances differing only by time share a key but are not
     * equal, e.g. lon 1.5, lat 2.0, name A gives 1.5_2.0_A.
     */
    fun buildKey() = lon.toString() + "_" + lat + "_" + name
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationInfo) return false

        if (name != other.name) return false
        if (lon.compareTo(other.lon) != 0) return false
        if (lat.compareTo(other.lat) != 0) return false
        if (time != other.time) return false

        return true
    }

    /**
     * Combines the same four fields that equals compares, so equal instances get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + lon.hashCode()
        result = 31 * result + lat.hashCode()
        result = 31 * result + time.hashCode()
        return result
    }

    override fun toString(): String {
        return "LocationInfo(name=$name, lon=$lon, lat=$lat, time=$time)"
    }

}
