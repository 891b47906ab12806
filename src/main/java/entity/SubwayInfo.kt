package entity

import android.graphics.PointF
import android.graphics.RectF

/**
 * One station of a subway map (points.json entry): its name, the lines that stop there, its points
 * on the map image and a tap area around each point.
 */
class SubwayInfo(
    val name: String,
    val stations: List<SubwayStation>,
    val points: List<PointF>,
    val rects: List<RectF>,
)
