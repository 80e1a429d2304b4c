/*
 * Shows a VO2 test as one list: position 0 is a header with a title, left and right click
 * callbacks, a legend and a line chart, and each later position shows one reading from
 * vO2TestData. getItemViewType splits positions into types 0 and 1, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder fills it from headerData or from the reading at position
 * minus one. Both data sources arrive through the constructor and are only read here, so each row
 * shows them as they are when it is bound.
 */
package app.healthtest.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.roundTo
import androidx.activity.toDecimalString
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.easyfitmx.R
import com.zalnerix.charts.LineChartExt
import com.zalnerix.common.entities.api.healthtest.vo2test.V02TestData
import com.zalnerix.commonfunctions.ui.HeaderAssistant
import hk.Vo2ItemBinding
import jh.Vo2HeaderBinding
import interfaces.HeaderTestData
import utils.DateFormatter

internal class Vo2TestAdapter(
    private val headerData: HeaderTestData,
    private val vO2TestData: V02TestData
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only position 0 is the header (type 0); every other position is a reading row (type 1),
     * which both onCreateViewHolder and onBindViewHolder rely on.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0
        else 1
    }

    /**
     * One header row plus one row per reading, so an empty vO2TestData still gives a count of 1
     * and shows the header alone.
     */
    override fun getItemCount(): Int {
        return 1 + vO2TestData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            // The header is inflated without attaching to parent, since RecyclerView adds the view
            // itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.content_vo2_test, parent, false)
            // The layout root must be a LinearLayout, otherwise this cast throws a
            // ClassCastException.
            val layout = view as LinearLayout
            // Looks up every header view; the id of the first missing one is reported.
            var missingId = R.id.header_assistant
            val headerAssistant = ViewBindings.findChildViewById<View>(view, R.id.header_assistant) as HeaderAssistant?
            if (headerAssistant != null) {
                missingId = R.id.line_chart_vO2_test
                val lineChart = ViewBindings.findChildViewById<View>(view, R.id.line_chart_vO2_test) as LineChartExt?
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
                                missingId = R.id.tv_legend_vO2_test
                                val tvLegend = ViewBindings.findChildViewById<View>(view, R.id.tv_legend_vO2_test) as TextView?
                                if (tvLegend != null) {
                                    // Reached only when all six child lookups returned a view; the
                                    // binding keeps them typed for onBindViewHolder.
                                    val binding = Vo2HeaderBinding(
                                        layout,
                                        layout,
                                        headerAssistant,
                                        lineChart,
                                        lyLegend,
                                        tvNotData,
                                        tvTitle,
                                        tvLegend
                                    )
                                    return Vo2HeaderViewHolder(binding)
                                }
                            }
                        }
                    }
                }
            }
            // Any failed lookup falls through to here, and getResourceName turns the numeric id
            // into its resource name for the message.
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        // Every view type other than 0 gets a reading row.
        val binding = Vo2ItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return Vo2ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders are told apart by class rather than by position, so this branch runs only for
        // the holder built for type 0.
        if (holder is Vo2HeaderViewHolder) {
            val binding = holder.binding
            binding.tvHealthTestTitle.text = headerData.title
            val headerAssistant = binding.headerAssistant
            // Both listeners are set anew on each bind, replacing any set on an earlier bind of
            // this holder.
            headerAssistant.setOnClickLeftListener { headerData.onClickLeft() }
            headerAssistant.setOnClickRightListener { headerData.onClickRight() }
            // With noData set, the legend and chart are hidden and the not-data text is shown.
            if (headerData.noData) {
                binding.lyLegend.visibility = View.GONE
                binding.lineChartVO2Test.visibility = View.GONE
                binding.tvHealthTestNotData.visibility = View.VISIBLE
            } else {
                val chartData = headerData.chartData
                // A null chartData leaves the chart untouched, while the legend text is still set.
                if (chartData != null) {
                    binding.lineChartVO2Test.setLineData(chartData)
                }
                binding.tvLegendVO2Test.text =
                    holder.itemView.context.getString(R.string.txt_milliliters_per_minute)
            }
        } else {
            // Any holder that is not the header is taken to be a Vo2ItemViewHolder; another holder
            // class here would throw a ClassCastException.
            val itemHolder = holder as Vo2ItemViewHolder
            // The header takes position 0, so readings are shifted by one: position 3 shows
            // vO2TestData[2].
            val item = vO2TestData[position - 1]
            val binding = itemHolder.binding
            val itemView = itemHolder.itemView
            binding.tvDate.text = DateFormatter.formatDate(itemView.context, item.date)
            // The unit label is a fixed string resource; only the date and the value change per
            // reading, the value passing through roundTo(2) before toDecimalString turns it into
            // text.
            binding.tvUnit.text =
                itemView.context.getString(R.string.txt_milliliters_per_minute_large)
            binding.tvValue.text = item.vo2.roundTo(2).toDecimalString()
        }
    }
}
