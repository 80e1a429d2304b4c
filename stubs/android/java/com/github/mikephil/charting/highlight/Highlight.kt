// STAND-IN for MPAndroidChart's Highlight (see com/github/mikephil/charting/Charting.kt).
package com.github.mikephil.charting.highlight

/** A highlighted point of a chart. */
class Highlight(val x: Float, val y: Float)
