// STAND-IN for the scale SDK's measurement callback (see scale/StandInScale.kt).
package core

import measure.MeasureError
import measure.MeasureResult

/** What the scale tells of a measurement. */
interface BasculeCallback {
    fun onTimeUpdate(millis: Long)
    fun onMeasureResult(measureResult: MeasureResult)
    fun onResult(result: MeasureError)
    fun onFinalResult(result: MeasureResult)
    fun onScaleReady()
    fun onStopped()
    fun onConnecting()
    fun onDisconnected()
    fun onMeasureStarted()
}
