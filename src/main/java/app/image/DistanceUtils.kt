package app.image

import kotlin.math.roundToInt

/** Distances shown to the user, in whole metres. */
object DistanceUtils {
    @JvmStatic
    fun roundMeters(meters: Double): Int = meters.roundToInt()

    @JvmStatic
    fun roundToMeters(meters: Double): Int = roundMeters(meters)
}
