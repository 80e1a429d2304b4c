package app.healthtest.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.l_2
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.healthtest.WeightUnitData
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetailsType
import gh.ChartData
import hk.WeightHeaderBinding
import hk.WeightItemBinding
import jk.HeaderTestHolder
import org.json.JSONException
import org.json.JSONObject
import utils.DateFormatter

/**
 * Row 0 is the header and later rows are weightList entries; type chooses which measurement every
 * row shows.
 */
internal class WeightHistoryAdapter(
    private val weightList: ArrayList<WeightUnitData>,
    internal var type: WeightDataDetailsType,
    internal val headerTestData: HeaderTestHolder<Int>,
    private var chartData: ChartData?,
    private val listener: Listener,
    private val regionalConfig: RegionalConfigurationDataSettings,
    private val unitType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by WeightTabListener to the position of the picked tab.
     */
    var selectedTab: Int = 0

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0
        else 1
    }

    override fun getItemCount(): Int {
        // The header row is counted even when weightList is empty.
        return 1 + weightList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = WeightHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            binding.unitType = unitType
            // Tabs are added only when there are entries, one per WeightDataDetailsType in
            // declaration order, so tab position equals enum ordinal.
            if (weightList.isNotEmpty()) {
                val tabLayout = binding.tabLayoutTabsFragment
                for (detailsType in WeightDataDetailsType.values()) {
                    val tab = tabLayout.newTab()
                    tab.setText(tab.view.context.getString(detailsType.resourceText))
                    tabLayout.addTab(tab)
                }
                // A new listener is attached each time a header holder is created.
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
            // Copied to a local so the null check and the use below see the same value.
            val chartData = this.chartData
            val binding = holder.binding
            binding.tvHealthTestTitle.text = headerTestData.title
            val headerAssistant = binding.headerAssistant
            headerAssistant.setOnClickLeftListener { headerTestData.onClickLeft() }
            headerAssistant.setOnClickRightListener { headerTestData.onClickRight() }
            val lineChart = binding.lineChartWeightInfo
            // With no data, the chart is hidden and the not-data text is shown instead.
            if (headerTestData.noData) {
                lineChart.visibility = View.GONE
                binding.tvHealthTestNotData.visibility = View.VISIBLE
            } else {
                // Empties the chart before the new data is drawn.
                lineChart.m()
                val data = lineChart.data
                if (data != null) {
                    data.i?.clear()
                    data.a()
                }
                lineChart.xAxis.h(null)
                lineChart.i()
                lineChart.w = null
                lineChart.T = false
                lineChart.U = null
                lineChart.I.w = null
                lineChart.invalidate()
                lineChart.invalidate()
                // A null chartData leaves the chart empty after the reset above.
                if (chartData != null) {
                    lineChart.setLineData(chartData)
                }
            }
        } else {
            val itemHolder = holder as WeightItemViewHolder
            // Minus one skips the header row, so position 1 reads weightList[0].
            val data = weightList[position - 1]
            val binding = itemHolder.binding
            binding.unitType = unitType
            val itemView = itemHolder.itemView
            binding.tvDate.text = DateFormatter.formatDate(itemView.context, data.dateScaleUTC)
            binding.tvHour.text = DateFormatter.formatTime(data.dateScaleUTC, "%s:%s", null)
            // Every row uses the same field, picked by the adapter-wide type rather than per item.
            val valueText = when (type) {
                // Weight and muscle mass take their unit text from the regional configuration.
                WeightDataDetailsType.WEIGHT -> String.format(
                    "%s %s",
                    l_2.O(l_2.M(data.weight, 1)),
                    regionalConfig.kilogramsText
                )
                // Body fat and water share the percentage label string resource.
                WeightDataDetailsType.BODY_FAT -> itemView.context.getString(
                    R.string.txt_percentage_label_android,
                    l_2.O(l_2.M(data.massFat, 1))
                )
                WeightDataDetailsType.MUSCLE_MASS -> String.format(
                    "%s %s",
                    l_2.O(l_2.M(data.massMuscle, 1)),
                    regionalConfig.kilogramsText
                )
                WeightDataDetailsType.VISCERAL_FAT -> l_2.O(l_2.M(data.adiposity, 0))
                WeightDataDetailsType.BONE_MASS -> l_2.O(l_2.M(data.massBone, 1))
                WeightDataDetailsType.PORCENTAGE_WATER -> itemView.context.getString(
                    R.string.txt_percentage_label_android,
                    l_2.O(l_2.M(data.water, 1))
                )
                // The basal metabolism unit is the fixed text "Kcal", not a string resource.
                WeightDataDetailsType.BASAL_METABOLISM -> String.format(
                    "%s %s",
                    l_2.O(l_2.M(data.tmd, 1)),
                    "Kcal"
                )
                WeightDataDetailsType.IMC -> l_2.O(l_2.M(data.imc, 1))
                WeightDataDetailsType.PROTEIN -> {
                    // Protein is only stored in the raw scale JSON; it stays 0 when missing.
                    var protein = 0f
                    try {
                        protein = JSONObject(data.scaleJSON).getDouble("protein").toFloat()
                    } catch (e: JSONException) {
                    }
                    l_2.O(l_2.N(1, protein))
                }
            }
            binding.tvValue.text = valueText
            // Only weighing types 5 and 7 show the scale details icon, which passes this entry to
            // the listener.
            if (data.weighingType == 5 || data.weighingType == 7) {
                val detailsView = binding.ivScaleDetails
                detailsView.visibility = View.VISIBLE
                detailsView.setOnClickListener { listener.onClickItem(data) }
            }
        }
    }
}
