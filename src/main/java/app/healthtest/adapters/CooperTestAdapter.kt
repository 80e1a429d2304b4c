/*
 * Feeds a RecyclerView with one chart header followed by one row per Cooper test result. Position
 * 0 always gets view type 0, which builds a header binding by hand from content_cooper_test and
 * fills it from headerData. Every later position gets type 1, a CooperTestItemHolder that receives
 * showMiles and unit when it is created and draws its row from cooperData. Header and rows share
 * an offset of one, so row position p shows cooperData.tests[p - 1].
 */
package app.healthtest.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import chartbindings.HeaderBinding
import com.proyecto.easyfitmx.R
import com.zalnerix.charts.LineChartExt
import com.zalnerix.common.entities.api.healthtest.cooperTest.CooperTestData
import com.zalnerix.commonfunctions.ui.HeaderAssistant
import interfaces.HeaderTestData
import rowbinding.ItemTestRowBinding

class CooperTestAdapter(
    val headerData: HeaderTestData,
    val cooperData: CooperTestData,
    val showMiles: Boolean,
    val unit: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only the first position is the header, and this split must agree with the + 1 in
     * getItemCount and the - 1 index in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0
        } else {
            1
        }
    }

    override fun getItemCount(): Int {
        // Adds one slot to the test list for the header, so three tests give four items and an
        // empty list still shows the header.
        return cooperData.tests.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 0) {
            val view = inflater.inflate(R.layout.content_cooper_test, parent, false)
            // The inflated root is cast to LinearLayout, so a layout with another root type fails
            // here with a ClassCastException.
            val layout = view as LinearLayout
            // Look up every header view; the id of the first missing one is reported
            var missingId = R.id.header_assistant
            // Each missingId assignment comes before its lookup, so when a lookup returns null the
            // variable already names that view and the nesting stops there.
            val assistant = ViewBindings.findChildViewById<View>(view, R.id.header_assistant) as HeaderAssistant?
            if (assistant != null) {
                missingId = R.id.line_chart_cooper_test
                val lineChart = ViewBindings.findChildViewById<View>(view, R.id.line_chart_cooper_test) as LineChartExt?
                if (lineChart != null) {
                    missingId = R.id.ly_legend
                    val lyLegend = ViewBindings.findChildViewById<View>(view, R.id.ly_legend) as LinearLayout?
                    if (lyLegend != null) {
                        missingId = R.id.tv_health_test_not_data
                        val tvNotData = ViewBindings.findChildViewById<View>(view, R.id.tv_health_test_not_data) as TextView?
                        if (tvNotData != null) {
                            missingId = R.id.tv_health_test_title
                            val tvTitle = ViewBindings.findChildViewById<View>(view, R.id.tv_health_test_title) as TextView?
                            if (tvTitle != null) {
                                missingId = R.id.tv_legend_cooper_test
                                val tvLegend = ViewBindings.findChildViewById<View>(view, R.id.tv_legend_cooper_test) as TextView?
                                if (tvLegend != null) {
                                    val header = HeaderBinding(
                                        layout, layout, assistant, lineChart, lyLegend, tvNotData, tvTitle,
                                        tvLegend, 1
                                    )
                                    return HeaderViewHolder(header)
                                }
                            }
                        }
                    }
                }
            }
            // Reached only if some lookup returned null; getResourceName turns the id kept in
            // missingId into its resource name for the message.
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        } else {
            val binding = ItemTestRowBinding.inflate(inflater, parent)
            // Rows get the unit flag and the unit label once, when the holder is made, not on each
            // bind.
            return CooperTestItemHolder(showMiles, unit, binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                with(holder.binding) {
                    tvHealthTestTitle.text = headerData.title
                    val assistant = headerAssistant as HeaderAssistant
                    assistant.setOnClickLeftListener(HeaderLeftClickListener(headerData, 10))
                    assistant.setOnClickRightListener(HeaderRightClickListener(headerData, 12))
                    // With noData set the chart is never filled; otherwise the chart is set only
                    // when chartData is non-null, and the legend label follows showMiles, the same
                    // flag the rows use for their distances.
                    if (headerData.noData) {
                        (lyLegend as LinearLayout).visibility = View.GONE
                        (lineChart as LineChartExt).visibility = View.GONE
                        tvHealthTestNotData.visibility = View.VISIBLE
                    } else {
                        headerData.chartData?.let { (lineChart as LineChartExt).setLineData(it) }
                        tvLegend.text = if (showMiles) {
                            holder.itemView.context.getString(R.string.txt_miles_label)
                        } else {
                            holder.itemView.context.getString(R.string.txt_meters_label)
                        }
                    }
                }
            }
            else -> {
                // Shifts past the header, so position 1 reads tests[0]; every row gets the same
                // cooperData.legend.
                val cooperTestItem = cooperData.tests[position - 1]
                (holder as CooperTestItemHolder).bindData(cooperTestItem, cooperData.legend)
            }
        }
    }
}
