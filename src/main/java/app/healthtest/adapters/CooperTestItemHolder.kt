/*
 * Binds one Cooper test result into a row. It writes the formatted date and the distance, in miles
 * or in the given meters as useMiles selects. It then rebuilds a table of the legend's categories
 * under the row and attaches a click listener that receives that table and this holder.
 */
package app.healthtest.adapters

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.roundTo
import androidx.activity.toDecimalString
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.healthtest.SingleLegend
import com.zalnerix.common.entities.api.healthtest.cooperTest.CooperTestItem
import clickactions.TableRowClickListener
import rowbinding.ItemTestRowBinding
import tablebinding.ItemFlexibilityCategoryBinding
import tablebinding.ItemTableCellBinding
import utils.DateFormatter

class CooperTestItemHolder(
    val useMiles: Boolean,
    val unit: String,
    val binding: ItemTestRowBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindData(cooperTestItem: CooperTestItem, legend: SingleLegend) {
        with(binding) {
            tvDate.text = DateFormatter.formatDate(itemView.context, cooperTestItem.date)
            val distance = when (useMiles) {
                true -> {
                    // Divides by 1000 to get kilometres and multiplies by the kilometre-to-mile
                    // factor; a meters value of 2400.0 gives 2.4 × 0.621371 = 1.4912904 before
                    // roundTo(2).
                    val miles = cooperTestItem.meters / 1000 * 0.621371
                    miles.roundTo(2)
                }
                else -> {
                    cooperTestItem.meters.roundTo(2)
                }
            }
            tvValue.text =
                itemView.context.getString(R.string.txt_distance_flexibility, distance.toDecimalString(), unit)

            //BIND TABLE
            val inflater = LayoutInflater.from(itemView.context)

            val topLay = layoutContentTable as LinearLayout
            // The holder is reused for other rows, so old cells are cleared before the table is
            // built again; without this, every bind would append another copy.
            topLay.removeAllViews()
            val categoryBinding = ItemFlexibilityCategoryBinding.inflate(inflater)
            (categoryBinding.textTitle as TextView).text = itemView.context.getString(R.string.txt_categories)
            (categoryBinding.textGender as TextView).text = legend.identifiers[0]
            topLay.addView(categoryBinding.root as LinearLayout)
            legend.categories.entries.toList().forEach {
                val itemBinding = ItemTableCellBinding.inflate(inflater)
                itemBinding.textTitle.text = it.key
                (itemBinding.textValue as TextView).text = it.value
                topLay.addView(itemBinding.root as LinearLayout)
            }

            itemView.setOnClickListener(TableRowClickListener(7, topLay, this@CooperTestItemHolder))
        }
    }

    companion object {
        const val VIEW_TYPE_HEADER = 0
    }
}
