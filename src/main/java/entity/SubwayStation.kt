package entity

/**
 * A line stopping at a station (points.json lineName entry), with its parsed colour.
 */
class SubwayStation(val name: String, val color: Int)
