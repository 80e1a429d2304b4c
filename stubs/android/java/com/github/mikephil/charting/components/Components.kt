// STAND-IN for MPAndroidChart's components (see com/github/mikephil/charting/Charting.kt).
package com.github.mikephil.charting.components

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

/** The x axis: the formatter of its labels. */
class XAxis {
    var valueFormatter: ValueFormatter? = null
}

/** The view shown over a highlighted point, inflated from [layoutResource]. */
open class MarkerView(context: Context, layoutResource: Int) : RelativeLayout(context) {

    init {
        LayoutInflater.from(context).inflate(layoutResource, this, true)
    }

    /** Fills the view for the highlighted entry and measures it. */
    open fun refreshContent(entry: Entry, highlight: Highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        layout(0, 0, measuredWidth, measuredHeight)
    }

    open fun getOffset(): MPPointF = MPPointF(0f, 0f)
}
