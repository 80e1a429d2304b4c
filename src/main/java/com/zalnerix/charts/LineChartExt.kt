package com.zalnerix.charts

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import chart.ValueMarkerView
import charts.ChartData
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.proyecto.easyfitmx.R

/** The app's line chart of a test's measurements: the values over their dates, in the brand colour. */
class LineChartExt @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LineChart(context, attrs) {

    /** Shows [chartData]: one point per value, the dates on the x axis, the value with its unit on a point. */
    fun setLineData(chartData: ChartData) {
        val entries = chartData.values.mapIndexed { index, value -> Entry(index.toFloat(), value) }
        val dataSet = LineDataSet(entries.toMutableList(), chartData.unit).apply {
            color = ContextCompat.getColor(context, R.color.colorPrimary)
        }
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String = chartData.labels.getOrElse(value.toInt()) { "" }
        }
        marker = ValueMarkerView(context, chartData.unit)
        data = LineData(dataSet)
    }
}
