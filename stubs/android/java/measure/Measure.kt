// STAND-IN for the scale SDK's measurement (see scale/StandInScale.kt).
package measure

/**
 * A reading of the scale: the weight (kg), the impedance and resistance it measured (-1 or 0 when
 * it could not) and the body composition it worked out from them.
 */
class MeasureResult(
    val weight: Float,
    val impedance: Float,
    val resistance: Float,
    val muscleMass: Float,
    val waterPercentage: Float,
    val calories: Float,
    val boneMass: Float,
    val bodyFat: Float,
    val basalMetabolism: Float
)

/** A failed measurement. */
class MeasureError(val code: Int)
