/*
 * Chart marker that shows a label from a caller-supplied list, picked by the highlighted entry's x
 * position, with the unit appended.
 */
package chart

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.proyecto.easyfitmx.R

class ListMarkerView(context: Context, private val unit: String, private val customMarkerWorkout: ArrayList<String>) : MarkerView(context, R.layout.view_marker) {

    override fun refreshContent(entry: Entry, highlight: Highlight) {
        // x is truncated to an index, so 2.7 becomes 2. An x outside the list's range throws.
        val index = entry.x.toInt()
        val markerText = findViewById<TextView>(R.id.tv_marker_content)
        markerText.text = customMarkerWorkout[index] + unit

        super.refreshContent(entry, highlight)
    }

    /**
     * Shifts the marker left by half its width and up by its full height, which centers it above
     * the point.
     */
    override fun getOffset(): MPPointF {
        return MPPointF((-(width / 2)).toFloat(), (-height).toFloat())
    }
}
