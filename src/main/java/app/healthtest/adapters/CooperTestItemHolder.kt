package app.healthtest.adapters

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import actions.RowClickAction
import androidx.activity.l_2
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.healthtest.SingleLegend
import com.zalnerix.common.entities.api.healthtest.cooperTest.CooperTestItem
import dates.DateFormatter
import rowbindings.ItemTestRowBinding
import tablebindings.ItemFlexibilityCategoryBinding
import tablebindings.ItemTableCellBinding

/**
 * Binds one Cooper test row. useMiles and unit stay fixed for the life of the holder.
 */
class CooperTestItemHolder(
    val useMiles: Boolean,
    val unit: String,
    val binding: ItemTestRowBinding
) :
    RecyclerView.ViewHolder(binding.rootLayout as RelativeLayout) {

    fun bindData(cooperTestItem: CooperTestItem, legend: SingleLegend) {
        with(binding) {
            tvDateLabel.text = DateFormatter.format(itemView.context, cooperTestItem.date)
            val distance = when (useMiles) {
                true -> {
                    // Meters are turned into kilometres and then into miles at 0.621371 miles per
                    // km. For example, 3000 m gives 3 × 0.621371 = 1.864113.
                    val miles = cooperTestItem.meters / 1000 * 0.621371
                    l_2.M(miles, 2)
                }
                else -> {
                    l_2.M(cooperTestItem.meters, 2)
                }
            }
            tvTestValueLabel.text =
                itemView.context.getString(R.string.txt_distance_flexibility, l_2.O(distance), unit)

            //BIND TABLE
            val inflater = LayoutInflater.from(itemView.context)

            val topLay = layoutContentTable as LinearLayout
            // The table opens with a category header whose corner cell shows
            // legend.identifiers[0], so identifiers must not be empty.
            val categoryBinding = ItemFlexibilityCategoryBinding.inflate(inflater)
            (categoryBinding.tvBotLinear as TextView).text = itemView.context.getString(R.string.txt_categories)
            (categoryBinding.tvTopLeftCategory as TextView).text = legend.identifiers[0]
            topLay.addView(categoryBinding.rootLayout as LinearLayout)
            // Adds one table cell per category entry, in the map's iteration order. The key shows
            // as the age group.
            legend.categories.entries.toList().forEach {
                val itemBinding = ItemTableCellBinding.inflate(inflater)
                itemBinding.tvAgeGroup.text = it.key
                (itemBinding.tvValue as TextView).text = it.value
                topLay.addView(itemBinding.rootLayout as LinearLayout)
            }

            // A tap anywhere on the row hands the table layout and this holder to RowClickAction.
            itemView.setOnClickListener(RowClickAction(7, topLay, this@CooperTestItemHolder))
        }
    }

    companion object {
        /**
         * Matches the header view type 0 used by CooperTestAdapter.
         */
        const val VIEW_TYPE_HEADER = 0
    }
}
