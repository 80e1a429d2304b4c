/*
 * Chart marker that shows the highlighted entry's y value as a formatted number with the unit
 * appended, centered above the point.
 */
package chart

import android.content.Context
import android.widget.TextView
import androidx.activity.formatNumber
import androidx.activity.roundDecimals
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.proyecto.easyfitmx.R

class ValueMarkerView(
    context: Context,
    private val unit: String,
) : MarkerView(context, R.layout.view_marker) {

    override fun refreshContent(
        entry: Entry,
        highlight: Highlight,
    ) {
        val markerText = findViewById<TextView>(R.id.tv_marker_content)
        // Value rounded to two decimals, unit appended, spaces removed
        val parsedText = String.format(
            "%s %s",
            formatNumber(roundDecimals(2, entry.y)),
            unit
        ).replace(" ", "")
        markerText.text = parsedText

        // Calling super after the text is set lets MarkerView re-measure and lay out the view with
        // the new content.
        super.refreshContent(entry, highlight)
    }

    /**
     * Same placement as ListMarkerView: half the width to the left and the full height up.
     */
    override fun getOffset(): MPPointF {
        return MPPointF((-(width / 2)).toFloat(), (-height).toFloat())
    }
}
