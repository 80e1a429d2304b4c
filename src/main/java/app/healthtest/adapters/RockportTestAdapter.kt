/*
 * Feeds a RecyclerView with one Rockport chart header followed by one row per test result in
 * rockportData. Position 0 builds a ContentRockportTestBinding by hand from content_rockport_test
 * and wraps it in a MetricViewHolder. Every other position inflates ItemTestRowBinding into a
 * SimpleRowViewHolder. All row binding happens here in the adapter rather than in a holder: each
 * row shows its date and vo2max, then rebuilds a table from the shared legend, and a click
 * listener receives that table together with the row's arrow image.
 */
package app.healthtest.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.roundTo
import androidx.viewbinding.ViewBindings
import clickactions.TableRowClickListener
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.easyfitmx.R
import com.zalnerix.charts.LineChartExt
import com.zalnerix.common.entities.api.healthtest.rockportTest.RockportTestData
import com.zalnerix.commonfunctions.ui.HeaderAssistant
import healthbindings.ContentRockportTestBinding
import interfaces.HeaderTestData
import rowbinding.ItemTestRowBinding
import tablebinding.ItemFlexibilityCategoryBinding
import tablebinding.ItemTableCellBinding
import utils.DateFormatter

class RockportTestAdapter(
    val headerData: HeaderTestData,
    val rockportData: RockportTestData,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is the header, and this must match the + 1 in getItemCount and the - 1
        // in onBindViewHolder.
        return if (position == 0) {
            0
        } else {
            1
        }
    }

    override fun getItemCount(): Int {
        // Adds one slot for the header, so two tests give three items and an empty test list still
        // shows the header.
        return rockportData.tests.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 0) {
            val view = inflater.inflate(R.layout.content_rockport_test, parent, false)
            // Casting the root to LinearLayout fails with a ClassCastException if the layout's
            // root is another type.
            val layout = view as LinearLayout
            // Look up every header view; the id of the first missing one is reported
            var missingId = R.id.header_assistant
            // missingId is set before each lookup, so on the first null it names the view that was
            // not found.
            val assistant = ViewBindings.findChildViewById<View>(view, R.id.header_assistant) as HeaderAssistant?
            if (assistant != null) {
                missingId = R.id.line_chart_rockport_test
                val lineChart = ViewBindings.findChildViewById<View>(view, R.id.line_chart_rockport_test) as LineChartExt?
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
                                missingId = R.id.tv_legend_rockport_test
                                val tvLegend = ViewBindings.findChildViewById<View>(view, R.id.tv_legend_rockport_test) as TextView?
                                if (tvLegend != null) {
                                    val binding = ContentRockportTestBinding(
                                        layout, assistant, lineChart, lyLegend, tvNotData, tvTitle, tvLegend
                                    )
                                    return MetricViewHolder(binding)
                                }
                            }
                        }
                    }
                }
            }
            // Only reached when a lookup failed; the message carries the resource name of
            // missingId.
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        } else {
            val binding = ItemTestRowBinding.inflate(inflater, parent)
            return SimpleRowViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MetricViewHolder -> {
                with(holder.binding) {
                    tvHealthTestTitle.text = headerData.title
                    headerAssistant.setOnClickLeftListener(HeaderLeftClickListener(headerData, 2))
                    headerAssistant.setOnClickRightListener(HeaderRightClickListener(headerData, 2))
                    // With noData the chart and legend are hidden; otherwise chartData is drawn
                    // only when non-null, and the legend always gets the fixed vo2max text.
                    if (headerData.noData) {
                        lyLegend.visibility = View.GONE
                        lineChartRockportTest.visibility = View.GONE
                        tvHealthTestNotData.visibility = View.VISIBLE
                    } else {
                        headerData.chartData?.let { lineChartRockportTest.setLineData(it) }
                        tvLegendRockportTest.text =
                            holder.itemView.context.getString(R.string.txt_vo2max_rockport_test_legend)
                    }
                }
            }
            else -> {
                // Position 1 reads tests[0], and all rows share rockportData.legend.
                val rockportTestItem = rockportData.tests[position - 1]
                val legend = rockportData.legend
                with((holder as SimpleRowViewHolder).binding) {
                    tvDate.text = DateFormatter.formatDate(holder.itemView.context, rockportTestItem.date)
                    // The vo2max is passed through roundTo(2) and formatted into the item string,
                    // and the unit string is appended after one space.
                    tvValue.text = String.format(
                        "%s %s",
                        holder.itemView.context.getString(
                            R.string.txt_vo2max_rockport_test_item, rockportTestItem.vo2max.roundTo(2)
                        ),
                        holder.itemView.context.getString(R.string.unit_rockport_test)
                    )

                    //BIND TABLE
                    val inflater = LayoutInflater.from(holder.itemView.context)
                    val arrow = ivTableTestInfoArrow as ImageView
                    val topLay = layoutContentTable as LinearLayout
                    // Clears cells left from an earlier bind of this recycled holder; without
                    // this, each bind would add another full table.
                    topLay.removeAllViews()
                    val categoryBinding = ItemFlexibilityCategoryBinding.inflate(inflater)
                    (categoryBinding.textTitle as TextView).text =
                        holder.itemView.context.getString(R.string.txt_categories)
                    (categoryBinding.textGender as TextView).text = legend.identifiers[0]
                    topLay.addView(categoryBinding.root as LinearLayout)
                    // Adds one cell per category entry, in the map's iteration order, below the
                    // category header row.
                    for ((key, value) in legend.categories) {
                        val itemBinding = ItemTableCellBinding.inflate(inflater)
                        itemBinding.textTitle.text = key
                        (itemBinding.textValue as TextView).text = value
                        topLay.addView(itemBinding.root as LinearLayout)
                    }

                    // The listener is given the table and the arrow image, both taken from this
                    // row's binding.
                    holder.itemView.setOnClickListener(TableRowClickListener(8, topLay, arrow))
                }
            }
        }
    }

}
