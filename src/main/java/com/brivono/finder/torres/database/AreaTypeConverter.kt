/*
 * Rebuilds a stored integer into an AreaType by its ordinal for Room.
 */
package com.brivono.finder.torres.database

import androidx.room.TypeConverter

class AreaTypeConverter {
    enum class AreaType(val value: Int) {
        HOME(0),
        COMPANY(1),
        SCHOOL(2),
        OTHER(3)
    }

    @TypeConverter
    fun toAreaType(value: Int): AreaType {
        // A value outside 0 to 3 makes first throw NoSuchElementException.
        return AreaType.values().first { it.ordinal == value }
    }
}
