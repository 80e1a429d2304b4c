/*
 * Shows strength test results under one header: position 0 is a SectionViewHolder with tabs, a
 * line chart and a legend, and each later position p binds items[p - 1] in a
 * StrengthRowViewHolder. testData may be null, in which case getItemCount is 1 and only the header
 * appears. Tabs are built once when the header holder is created, and tab selections flow through
 * StrengthTabListener to headerData.tabs. Weights are shown in pounds when useImperial is set,
 * otherwise as stored, and each row's four-column detail table expands through
 * TableRowClickListener.
 */
package app.healthtest.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.easyfitmx.R
import androidx.activity.fromKilogramsToPounds
import androidx.activity.roundTo
import androidx.activity.toDecimalString
import androidx.viewbinding.ViewBindings
import clickactions.TableRowClickListener
import interfaces.HeaderTestHolder
import rowbinding.ItemTestRowBinding
import strengthdata.StrengthTestData
import testbinding.ContentStrengthTestBinding
import utils.DateFormatter

class StrengthAdapter(
    val useImperial: Boolean,
    val unit: String,
    val headerData: HeaderTestHolder<String>,
    val testData: StrengthTestData?
    ):RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * A null testData and a null items list both count as zero rows, so the count never drops
     * below 1, the header.
     */
    override fun getItemCount() = (testData?.items?.size ?: 0) + 1

    override fun getItemViewType(position: Int)= if (position == 0) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ContentStrengthTestBinding.inflate(inflater, parent, false)
                // Tabs are only added when items exist; with null or empty items the tab layout
                // stays empty and gets no listener.
                val dataIsEmpty = testData?.items.isNullOrEmpty()
                if (!dataIsEmpty){
                    val tabLayout = binding.tabLayoutTabsFragment
                    testData?.tabs?.forEach { title ->
                        val tab = tabLayout.newTab()
                        tab.setText(title)
                        tabLayout.addTab(tab)
                    }
                    // The shown exercise's tab is picked before the listener comes.
                    tabLayout.getTabAt(testData?.selectedTab ?: 0)?.select()
                    // Tab events reach headerData.tabs through StrengthTabListener.
                    tabLayout.addOnTabSelectedListener(StrengthTabListener(this))
                }
                SectionViewHolder(binding)
            }
            else -> {
                val binding = ItemTestRowBinding.inflate(LayoutInflater.from(parent.context), parent)
                StrengthRowViewHolder(binding)
            }
        }

    override public fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header holders are recognized by class; any other holder is treated as a strength row
        // and cast below.
        if (holder is SectionViewHolder){
            val itemData = headerData
            holder.binding.apply {
                tvHealthTestTitle.text = itemData.title
                val leftClick = HeaderLeftClickListener(itemData, 1)
                headerAssistant.setOnClickLeftListener(leftClick)
                val rightClick = HeaderRightClickListener(itemData, 1)
                headerAssistant.setOnClickRightListener(rightClick)

                val noData = itemData.noData
                if (noData){
                    layoutLegend.visibility = View.GONE
                    lineChartStrengthInfo.visibility = View.GONE
                    tvHealthTestNotData.visibility = View.VISIBLE
                } else {
                    // Reset the chart before loading the new line data
                    lineChartStrengthInfo.fitScreen()
                    // These steps drop a recycled chart's previous data sets, axis formatter,
                    // highlight indices and last touch highlight, so setLineData starts from an
                    // empty chart.
                    val chartData = lineChartStrengthInfo.data
                    if (chartData != null) {
                        chartData.dataSets.clear()
                        chartData.notifyDataChanged()
                    }
                    lineChartStrengthInfo.xAxis.valueFormatter = null
                    lineChartStrengthInfo.notifyDataSetChanged()
                    lineChartStrengthInfo.mData = null
                    // Marking offsets as not yet calculated makes the chart work them out again
                    // for the new data.
                    lineChartStrengthInfo.mOffsetsCalculated = false
                    lineChartStrengthInfo.mIndicesToHighlight = null
                    lineChartStrengthInfo.mChartTouchListener.mLastHighlighted = null
                    lineChartStrengthInfo.invalidate()
                    lineChartStrengthInfo.invalidate()
                    // Chart data is read from testData, not headerData; when either testData or
                    // its chartData is null, the chart stays empty after the reset.
                    testData?.chartData?.let { lineChartStrengthInfo.setLineData(it) }
                    tvLegendStrength.text = holder.itemView.context.getString(
                        R.string.txt_weight_legend,
                        unit
                    )
                }
            }
        } else {
            val itemData = testData?.items
            // Without items nothing is bound; since getItemCount then returns 1, no row position
            // reaches this branch.
            if (itemData != null) {
                // This local testData shadows the adapter property; position 1 reads items[0].
                val testData = itemData[position-1]
                holder as StrengthRowViewHolder
                holder.binding.apply {
                    tvDate.text = DateFormatter.formatDate(holder.itemView.context, testData.dateTest)
                    // The weight is converted to pounds only when useImperial is set, then rounded
                    // to two places, and label, value and unit are joined by single spaces.
                    val strengthInfo = String.format(
                        "%s %s %s",
                        holder.itemView.context.getString(R.string.txt_weight_label),
                        (if (useImperial) testData.weight.fromKilogramsToPounds() else testData.weight).roundTo(2).toDecimalString(),
                        unit
                    )
                    tvValue.text = strengthInfo

                    val setRepetitions = holder.itemView.context.getString(R.string.txt_repetitions_label)
                    // %d needs repetitions to be an integer type; String.format here uses the
                    // default locale.
                    val repetitions = String.format("%s %d",setRepetitions, testData.repetitions)
                    tvRepetitions.text = repetitions

                    val context = holder.itemView.context
                    val inflater = LayoutInflater.from(context)
                    holder.binding.apply {
                        val layoutContent = layoutContentTable
                        val arrowView = ivTableTestInfoArrow
                        // Inflating with a null parent gives a detached view, added to
                        // layoutContent only after its four headers are filled.
                        val headerView = inflater.inflate(R.layout.item_row_quad_header, null, false)
                        // Each column is looked up by id, and a missing view throws
                        // NullPointerException naming the resource instead of failing later.
                        val tvColumnHeader1 = ViewBindings.findChildViewById<View>(headerView, R.id.tv_column_header_1) as TextView?
                            ?: throw NullPointerException("Missing required view with ID: " + headerView.resources.getResourceName(R.id.tv_column_header_1))
                        val tvColumnHeader2 = ViewBindings.findChildViewById<View>(headerView, R.id.tv_column_header_2) as TextView?
                            ?: throw NullPointerException("Missing required view with ID: " + headerView.resources.getResourceName(R.id.tv_column_header_2))
                        val tvColumnHeader3 = ViewBindings.findChildViewById<View>(headerView, R.id.tv_column_header_3) as TextView?
                            ?: throw NullPointerException("Missing required view with ID: " + headerView.resources.getResourceName(R.id.tv_column_header_3))
                        val tvColumnHeader4 = ViewBindings.findChildViewById<View>(headerView, R.id.tv_column_header_4) as TextView?
                            ?: throw NullPointerException("Missing required view with ID: " + headerView.resources.getResourceName(R.id.tv_column_header_4))
                        // The first header is the literal text %1RM; columns two and four both
                        // show the weight label followed by the unit.
                        tvColumnHeader1.text = "%1RM"
                        tvColumnHeader2.text = "%s %s".format(holder.itemView.context.getString(R.string.txt_weight), unit)
                        tvColumnHeader3.text = holder.itemView.context.getString(R.string.txt_repetitions_legend)
                        tvColumnHeader4.text = "%s %s".format(holder.itemView.context.getString(R.string.txt_weight), unit)
                        // Clearing before the header goes in keeps a recycled row from showing
                        // tables left from earlier binds.
                        layoutContent.removeAllViews()
                        // The header layout's root must be a FrameLayout and each data row's root
                        // a LinearLayout, or these casts throw ClassCastException.
                        layoutContent.addView(headerView as FrameLayout)
                        val testRepetitions = testData.strengthRepetitions
                        // One data row is added per entry in strengthRepetitions, so an empty list
                        // leaves only the header.
                        for (repetition in testRepetitions) {
                            val rowView = inflater.inflate(R.layout.item_row_quad_data, null, false)
                            val tvColumn1 = ViewBindings.findChildViewById<View>(rowView, R.id.tv_column_1) as TextView?
                                ?: throw NullPointerException("Missing required view with ID: " + rowView.resources.getResourceName(R.id.tv_column_1))
                            val tvColumn2 = ViewBindings.findChildViewById<View>(rowView, R.id.tv_column_2) as TextView?
                                ?: throw NullPointerException("Missing required view with ID: " + rowView.resources.getResourceName(R.id.tv_column_2))
                            val tvColumn3 = ViewBindings.findChildViewById<View>(rowView, R.id.tv_column_3) as TextView?
                                ?: throw NullPointerException("Missing required view with ID: " + rowView.resources.getResourceName(R.id.tv_column_3))
                            val tvColumn4 = ViewBindings.findChildViewById<View>(rowView, R.id.tv_column_4) as TextView?
                                ?: throw NullPointerException("Missing required view with ID: " + rowView.resources.getResourceName(R.id.tv_column_4))
                            tvColumn1.text = repetition.progress.toString()
                            // In imperial mode the weight is converted as a Double and toInt then
                            // truncates toward zero, so a converted 132.9 shows as 132; metric
                            // weights are printed as stored.
                            tvColumn2.text = if (useImperial) repetition.weightRM.toDouble().fromKilogramsToPounds().toInt().toString() else repetition.weightRM.toString()
                            tvColumn3.text = repetition.repetition.toString()
                            tvColumn4.text = if (useImperial) repetition.weightRepetition.toDouble().fromKilogramsToPounds().toInt().toString() else repetition.weightRepetition.toString()
                            layoutContent.addView(rowView as LinearLayout)
                        }
                        // Each bind replaces the row's click listener with one tied to this row's
                        // table and arrow.
                        holder.itemView.setOnClickListener(TableRowClickListener(6, layoutContent, arrowView))
                    }
                }
            }
        }
    }
}
