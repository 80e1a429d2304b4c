/*
 * STAND-IN for MPAndroidChart (com.github.PhilJay), which no registry here serves. Only the
 * members the app calls: a line chart that keeps its data sets, its x axis' formatter and its
 * marker, and draws each data set as a plain polyline; the entries, data sets and markers.
 * Nothing else of the library (touch, zoom, highlight, animation, legends) is here.
 */
package com.github.mikephil.charting.data

/** One point of a data set. */
open class Entry(val x: Float, val y: Float)

/** The points of one line, in their colour. */
class LineDataSet(val entries: MutableList<Entry>, val label: String?) {
    var color: Int = 0xFF000000.toInt()
}

/** The data sets a chart shows. */
class LineData(vararg sets: LineDataSet) {
    val dataSets: MutableList<LineDataSet> = sets.toMutableList()

    var yMin = 0f
        private set
    var yMax = 0f
        private set

    init {
        notifyDataChanged()
    }

    /** Recomputes the bounds after the data sets changed. */
    fun notifyDataChanged() {
        val ys = dataSets.flatMap { set -> set.entries.map { it.y } }
        yMin = ys.minOrNull() ?: 0f
        yMax = ys.maxOrNull() ?: 0f
    }
}
