package constants

import ranges.HeightLimits

/** The ranges the app accepts for a member's measures, in kilograms, centimetres and percent. */
object AppConstants {
    val WEIGHT_S = 20.0..300.0
    val MUSCLE_S = 5.0..150.0
    val FAT_MUSCLE_PERCENTAGE_S = 1.0..75.0
    val VISCERAL_FAT_S = 1.0..59.0
    val HEIGHT_S = 100..250

    /** The heights (cm) for which the scale's body composition holds. */
    val heightRange = 100..220

    /** The same heights, as the scale's configuration checks them. */
    @JvmField
    val heightLimits = HeightLimits(heightRange.first, heightRange.last)
}
