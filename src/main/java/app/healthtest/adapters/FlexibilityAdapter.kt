/*
 * Lists flexibility results under a single header: position 0 is the header (view type 0,
 * ResultViewHolder), and each later position p shows tests[p - 1] in a FlexibilityRowViewHolder.
 * getItemCount adds one for the header, so an empty tests list still shows the header. The header
 * shows either a no-data message or the chart with an inches or centimeters legend. Rows get the
 * adapter's unit, genderCode and inches through their holder at creation and read them back when
 * bound, converting centimeters and building an expandable category table.
 */
package app.healthtest.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.activity.roundTo
import androidx.activity.toDecimalString
import clickactions.TableRowClickListener
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.healthtest.flexibility.FlexibilityTestData
import interfaces.HeaderTestData
import rowbinding.ItemTestRowBinding
import tablebinding.ItemFlexibilityCategoryBinding
import tablebinding.ItemTableCellBinding
import testbinding.ContentFlexibilityTestBinding
import textcase.uppercaseFirstLetter
import utils.DateFormatter
import java.util.Locale

class FlexibilityAdapter(
    val unit: String,
    val genderCode: Int,
    val inches: Boolean,
    val headerData: HeaderTestData,
    val flexibilityData: FlexibilityTestData
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = flexibilityData.tests.size + 1

    /**
     * Types 0 and 1 match the branches of onCreateViewHolder, while onBindViewHolder tells them
     * apart by holder class instead.
     */
    override fun getItemViewType(position: Int) =
        if (position == 0) 0 else 1


    override public fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ResultViewHolder -> {
                val itemData = headerData
                holder.binding.apply {
                    tvHealthTestTitle.text = itemData.title
                    val leftClick = HeaderLeftClickListener(itemData, 1)
                    headerAssistant.setOnClickLeftListener(leftClick)
                    val rightClick = HeaderRightClickListener(itemData, 1)
                    headerAssistant.setOnClickRightListener(rightClick)

                    val noData = itemData.noData
                    // With no data, the message is shown and the legend and chart are hidden; this
                    // branch leaves the chart's data untouched.
                    if (noData) {
                        tvHealthTestNotData.visibility = View.VISIBLE
                        lyLegend.visibility = View.GONE
                        lineChart.visibility = View.GONE
                    } else {
                        itemData.chartData?.let {  lineChart.setLineData(it) }
                        // The legend names the unit picked by the inches flag, the same flag rows
                        // use to decide on conversion.
                        val string = if (inches) holder.itemView.context.getString(R.string.txt_inches_label) else holder.itemView.context.getString(R.string.txt_centimeters_label)
                        tvLegendFlexibilityTest.text = string
                    }
                }
            }
            else ->{
                val itemData = flexibilityData
                // Position 0 is the header, so row data is shifted by one: position 3 reads
                // tests[2].
                val testData = itemData.tests[position - 1]
                val categories = itemData.legend.categories
                holder as FlexibilityRowViewHolder
                holder.binding.apply {
                    tvDate.text = DateFormatter.formatDate(holder.itemView.context, testData.date)
                    val centimeters = testData.centimeters
                    // Stored values are centimeters; with inches on they are divided by 2.54, so
                    // 30.0 cm becomes 11.811… before roundTo(2) and toDecimalString format it.
                    val value = if(holder.inches) (centimeters / 2.54) else centimeters
                    tvValue.text = holder.itemView.context.getString(R.string.txt_distance_flexibility, value.roundTo(2).toDecimalString(), holder.unit)
                    val context = holder.itemView.context
                    val inflater = LayoutInflater.from(context)
                    holder.binding.apply {
                        val layoutContent = layoutContentTable
                        val arrowView = ivTableTestInfoArrow
                        val itemLayout = ItemFlexibilityCategoryBinding.inflate(inflater)
                        itemLayout.textTitle.text = holder.itemView.context.getString(R.string.txt_categories)
                        // genderCode 0 selects the man label; any other value, not only 1, selects
                        // the woman label.
                        itemLayout.textGender.text = if (holder.genderCode == 0) holder.itemView.context.getString(R.string.txt_man_label) else holder.itemView.context.getString(R.string.txt_woman_label)
                        // Clearing before adding the gender header means a recycled holder ends up
                        // with just this header followed by one cell per category.
                        layoutContent.removeAllViews()
                        layoutContent.addView(itemLayout.root)
                        for (category in categories) {
                            val itemTableLayout = ItemTableCellBinding.inflate(inflater)
                            // Keys are lowercased with the device's default locale before
                            // uppercaseFirstLetter runs, so the title does not depend on the key's
                            // original case.
                            itemTableLayout.textTitle.text = category.key.lowercase(Locale.getDefault()).uppercaseFirstLetter()
                            itemTableLayout.textValue.text = category.value
                            layoutContent.addView(itemTableLayout.root)
                        }
                        holder.itemView.setOnClickListener(
                            TableRowClickListener(
                                9,
                                layoutContent,
                                arrowView
                            )
                        )
                    }
                }
            }
        }
    }

    override public fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.content_flexibility_test, parent, false)
                val binding = ContentFlexibilityTestBinding.bind(view)
                ResultViewHolder(binding)
            }

            else -> {
                // Every view type other than 0 builds a test row, and the holder is given the
                // adapter's unit, gender code and inches flag.
                val binding = ItemTestRowBinding.inflate(LayoutInflater.from(parent.context), parent)
                FlexibilityRowViewHolder(unit, genderCode, inches, binding)
            }
        }
}
