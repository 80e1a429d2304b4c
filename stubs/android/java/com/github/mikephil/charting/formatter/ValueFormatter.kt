// STAND-IN for MPAndroidChart's ValueFormatter (see com/github/mikephil/charting/Charting.kt).
package com.github.mikephil.charting.formatter

/** The text of an axis value. */
abstract class ValueFormatter {
    abstract fun getFormattedValue(value: Float): String
}
