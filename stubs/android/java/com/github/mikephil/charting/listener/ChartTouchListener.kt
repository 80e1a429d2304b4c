// STAND-IN for MPAndroidChart's ChartTouchListener (see com/github/mikephil/charting/Charting.kt).
package com.github.mikephil.charting.listener

import com.github.mikephil.charting.highlight.Highlight

/** The chart's touches: here only the last highlighted point. */
class ChartTouchListener {
    @JvmField
    var mLastHighlighted: Highlight? = null
}
