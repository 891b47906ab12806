/*
 * Fetches the subway city list from ApiHolder.api and keeps it behind a SoftReference. The shared
 * instance serves repeat calls from memory until the garbage collector clears it.
 */
package com.brivono.finder.torres.subway

import api.subway.ApiHolder
import java.lang.ref.SoftReference
import subway.nano.SubwayProto.City
import subway.nano.SubwayProto.SubwayCityRequest

class SubwayDataManger {
    private var cachedCityList: SoftReference<List<City>?>? = null

    suspend fun getCityList(): List<City>? {
        // An empty cached list is ignored and fetched again.
        this@SubwayDataManger.cachedCityList?.get()?.let {
            if (it.isNotEmpty()) {
                return it
            }
        }

        val result = ApiHolder.api.fetchSubwayCity(SubwayCityRequest())
        // When result.a() returns false, the method returns null and leaves the cache as it was.
        if (!result.a())
            return null
        val response = result.b
        if (response != null)
        {
            val list = response.cityInfo.toList()
            this@SubwayDataManger.cachedCityList = SoftReference(list)
            return list
        }
        return null
    }

    companion object {
        val instance = lazy {
            SubwayDataManger()
        }
    }
}
