// STAND-IN for MPAndroidChart's MPPointF (see com/github/mikephil/charting/Charting.kt).
package com.github.mikephil.charting.utils

/** A point on the chart, in pixels. */
class MPPointF(val x: Float, val y: Float)
