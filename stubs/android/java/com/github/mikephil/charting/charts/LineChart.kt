// STAND-IN for MPAndroidChart's LineChart (see com/github/mikephil/charting/Charting.kt).
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.ChartTouchListener

/** A line chart: keeps its data and draws each data set as a polyline over the view. */
open class LineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    @JvmField
    var mData: LineData? = null
    @JvmField
    var mOffsetsCalculated = false
    @JvmField
    var mIndicesToHighlight: Array<Highlight>? = null
    @JvmField
    val mChartTouchListener = ChartTouchListener()

    val xAxis = XAxis()
    var marker: MarkerView? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }

    var data: LineData?
        get() = mData
        set(value) {
            mData = value
            mOffsetsCalculated = false
            invalidate()
        }

    /** Shows the whole data again (there is no zoom here). */
    fun fitScreen() {
        invalidate()
    }

    fun notifyDataSetChanged() {
        mData?.notifyDataChanged()
        mOffsetsCalculated = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // With no data this stub draws nothing, unlike MPAndroidChart, which shows its no-data
        // text.
        val data = mData ?: return
        val span = (data.yMax - data.yMin).takeIf { it > 0f } ?: 1f
        // Only polylines and circles are drawn here: the x axis' formatter and the marker are kept
        // but never drawn, unlike the library.
        for (set in data.dataSets) {
            val entries = set.entries
            if (entries.isEmpty()) continue
            val xMin = entries.minOf { it.x }
            val xSpan = (entries.maxOf { it.x } - xMin).takeIf { it > 0f } ?: 1f
            paint.color = set.color
            val points = entries.map { entry ->
                (entry.x - xMin) / xSpan * (width - 16) + 8 to
                    height - 8 - (entry.y - data.yMin) / span * (height - 16)
            }
            points.zipWithNext { a, b -> canvas.drawLine(a.first, a.second, b.first, b.second, paint) }
            points.forEach { canvas.drawCircle(it.first, it.second, 5f, paint) }
        }
    }
}
