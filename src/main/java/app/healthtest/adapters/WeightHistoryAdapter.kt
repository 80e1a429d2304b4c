/*
 * Shows weighing history as one list: position 0 is a header with a title, left and right click
 * callbacks, measure tabs and a line chart, and each later position shows one entry of weightList.
 * The header's tabs come from WeightDataDetailsType in declaration order and report picks to a
 * WeightTabListener, which writes selectedTab and the header data's current tab. Entry rows show
 * the measure chosen by type, formatted with its unit, and entries of weighing type 5 or 7 report
 * their index to the OnPositionSelectedListener.
 */
package app.healthtest.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.roundDecimals
import androidx.activity.roundTo
import androidx.activity.toDecimalString
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.healthtest.WeightUnitData
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetailsType
import charts.ChartData
import hk.WeightHeaderBinding
import hk.WeightItemBinding
import interfaces.HeaderTestHolder
import org.json.JSONException
import org.json.JSONObject
import utils.DateFormatter

/**
 * type and chartData are vars read only at bind time, so after changing either, the adapter must
 * be notified for rows already on screen to redraw.
 */
internal class WeightHistoryAdapter(
    internal val weightList: ArrayList<WeightUnitData>,
    internal var type: WeightDataDetailsType,
    internal val headerTestData: HeaderTestHolder<Int>,
    internal var chartData: ChartData?,
    private val listener: OnPositionSelectedListener,
    private val regionalConfig: RegionalConfigurationDataSettings,
    private val unitType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The position of the shown measure's tab; set by WeightTabListener to the picked tab.
     */
    var selectedTab: Int = type.ordinal

    /**
     * Position 0 is the header (type 0); every other position is an entry row (type 1).
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0
        else 1
    }

    /**
     * Header plus one row per entry, so an empty weightList gives 1.
     */
    override fun getItemCount(): Int {
        return 1 + weightList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = WeightHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // unitType is passed into the header binding here and into each row binding when it is
            // bound.
            binding.unitType = unitType
            // With no entries, the header gets no tabs and no listener.
            if (weightList.isNotEmpty()) {
                val tabLayout = binding.tabLayoutTabsFragment
                // Tabs are added in WeightDataDetailsType.values() order, so a tab's position
                // equals its constant's ordinal, which getTabAt(type.ordinal) and selectedTab rely
                // on; for example, the third constant sits at tab index 2.
                for (detailsType in WeightDataDetailsType.values()) {
                    val tab = tabLayout.newTab()
                    tab.setText(tab.view.context.getString(detailsType.resourceText))
                    tabLayout.addTab(tab)
                }
                // The tab of the measure shown is picked before the listener comes, so building the
                // header tells no one.
                tabLayout.getTabAt(type.ordinal)?.select()
                // The listener keeps a reference to this adapter, through which it writes
                // selectedTab and headerTestData.tabs.
                tabLayout.addOnTabSelectedListener(WeightTabListener(this))
            }

            WeightHeaderViewHolder(binding)
        } else {
            val binding = WeightItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            WeightItemViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WeightHeaderViewHolder) {
            // Copied to a local because chartData is a mutable property, which lets the null check
            // below smart-cast it.
            val chartData = this.chartData
            val binding = holder.binding
            binding.tvHealthTestTitle.text = headerTestData.title
            val headerAssistant = binding.headerAssistant
            headerAssistant.setOnClickLeftListener { headerTestData.onClickLeft() }
            headerAssistant.setOnClickRightListener { headerTestData.onClickRight() }
            val lineChart = binding.lineChartWeightInfo
            // The noData branch hides the chart and the else branch shows it again, so a recycled
            // header that had no data is restored.
            if (headerTestData.noData) {
                lineChart.visibility = View.GONE
                binding.tvHealthTestNotData.visibility = View.VISIBLE
            } else {
                lineChart.visibility = View.VISIBLE
                binding.tvHealthTestNotData.visibility = View.GONE
                // Empties the chart before the new data is drawn.
                lineChart.fitScreen()
                // Data sets are cleared and the chart is notified before its data, x-axis
                // formatter, offsets flag and highlight fields are set back, so nothing from an
                // earlier bind carries into the new data.
                val data = lineChart.data
                if (data != null) {
                    data.dataSets.clear()
                    data.notifyDataChanged()
                }
                lineChart.xAxis.valueFormatter = null
                lineChart.notifyDataSetChanged()
                lineChart.mData = null
                lineChart.mOffsetsCalculated = false
                lineChart.mIndicesToHighlight = null
                lineChart.mChartTouchListener.mLastHighlighted = null
                lineChart.invalidate()
                lineChart.invalidate()
                // With chartData null, the chart stays visible but holds nothing after the reset
                // above.
                if (chartData != null) {
                    lineChart.setLineData(chartData)
                }
            }
        } else {
            val itemHolder = holder as WeightItemViewHolder
            // Entries start at position 1, so position 4 reads weightList[3].
            val data = weightList[position - 1]
            val binding = itemHolder.binding
            binding.unitType = unitType
            val itemView = itemHolder.itemView
            // Date and hour both come from dateScaleUTC.
            binding.tvDate.text = DateFormatter.formatDate(itemView.context, data.dateScaleUTC)
            binding.tvHour.text = DateFormatter.formatTime(data.dateScaleUTC, "%s:%s", null)
            // The column shown follows type, and WeightTabListener changes selectedTab and the
            // header's current tab but not type. Because this is a when expression over the enum,
            // a new WeightDataDetailsType constant fails to compile here until it gets a branch,
            // and it also adds a tab in the header.
            val valueText = when (type) {
                // Weight and muscle mass take the regional kilograms text as their unit, body fat
                // and water use the percentage string, visceral fat is rounded to a whole number,
                // and bone mass and IMC show no unit.
                WeightDataDetailsType.WEIGHT -> String.format(
                    "%s %s",
                    data.weight.roundTo(1).toDecimalString(),
                    regionalConfig.kilogramsText
                )
                WeightDataDetailsType.BODY_FAT -> itemView.context.getString(
                    R.string.txt_percentage_label_android,
                    data.massFat.roundTo(1).toDecimalString()
                )
                WeightDataDetailsType.MUSCLE_MASS -> String.format(
                    "%s %s",
                    data.massMuscle.roundTo(1).toDecimalString(),
                    regionalConfig.kilogramsText
                )
                WeightDataDetailsType.VISCERAL_FAT -> data.adiposity.roundTo(0).toDecimalString()
                WeightDataDetailsType.BONE_MASS -> data.massBone.roundTo(1).toDecimalString()
                WeightDataDetailsType.PORCENTAGE_WATER -> itemView.context.getString(
                    R.string.txt_percentage_label_android,
                    data.water.roundTo(1).toDecimalString()
                )
                // Basal metabolism always carries the literal unit Kcal rather than a regional
                // text.
                WeightDataDetailsType.BASAL_METABOLISM -> String.format(
                    "%s %s",
                    data.tmd.roundTo(1).toDecimalString(),
                    "Kcal"
                )
                WeightDataDetailsType.IMC -> data.imc.roundTo(1).toDecimalString()
                WeightDataDetailsType.PROTEIN -> {
                    // Protein is only stored in the raw scale JSON; it stays 0 when missing.
                    var protein = 0f
                    try {
                        // Bad JSON and a missing key both land in the empty catch, leaving protein
                        // at 0f.
                        protein = JSONObject(data.scaleJSON).getDouble("protein").toFloat()
                    } catch (e: JSONException) {
                    }
                    roundDecimals(1, protein).toDecimalString()
                }
            }
            binding.tvValue.text = valueText
            // Only weighing types 5 and 7 show the scale details icon, which passes this entry's
            // place in weightList to the listener.
            if (data.weighingType == 5 || data.weighingType == 7) {
                val detailsView = binding.ivScaleDetails
                detailsView.visibility = View.VISIBLE
                // The index is captured when the row is bound, so after entries are inserted or
                // removed the rows must be rebound for the click to report the right entry.
                detailsView.setOnClickListener { listener.onPositionSelected(position - 1) }
            } else {
                // A recycled holder may come from a type 5 or 7 row, so the icon is hidden and its
                // listener dropped.
                binding.ivScaleDetails.visibility = View.GONE
                binding.ivScaleDetails.setOnClickListener(null)
            }
        }
    }
}
