package com.brivono.finder.torres.locus

/**
 * Group, usually there will be two at most
 */
data class MapLocusInfo(
    val locationInfo: List<String> = arrayListOf(),
    val title: String = ""
){

}
