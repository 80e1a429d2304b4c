/*
 * Shows one expandable row per entry in fitQuestData.values: each row prints the entry's date and
 * rebuilds a title/value table inside layoutContentTable. onCreateViewHolder always returns a
 * TestInfoViewHolder, so onBindViewHolder can cast without a type check. The table cells come from
 * fitQuestData.tableData, which is shared by all rows rather than read per position, so every row
 * inflates the same pairs. Expanding and collapsing is handed to a TableRowClickListener attached
 * on each bind.
 */
package app.healthtest.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import clickactions.TableRowClickListener
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.healthtest.FitQuestData
import com.zalnerix.common.entities.uimodel.healthtest.FitQuestValue
import tablebinding.ItemSimpleTableTestInfoBinding
import tablebinding.ItemTableCellBinding

class FitQuestAdapter(val fitQuestData: FitQuestData) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override public fun getItemCount() = fitQuestData.values.size

    override public fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as TestInfoViewHolder
        val itemData = fitQuestData.values[position] as FitQuestValue
        val tableData = fitQuestData.tableData
        holder.binding.apply {
            tvTableTestInfoDate.text = itemData.date
            val context = holder.itemView.context
            val inflater = LayoutInflater.from(context)
            holder.binding.apply {
                val layoutContent = layoutContentTable
                val arrowView = ivTableTestInfoArrow
                // Recycled holders still carry the cells of their last bind, so clearing first
                // stops cells from piling up across binds.
                layoutContent.removeAllViews()
                for (i in tableData.values.indices) {
                    val itemLayout = ItemTableCellBinding.inflate(inflater)
                    itemLayout.textTitle.text = tableData.values[i].first
                    itemLayout.textValue.text = tableData.values[i].second
                    // Only cells after the first show a divider: with three pairs, the cells at
                    // indices 1 and 2 keep theirs.
                    if (i == 0) {
                        itemLayout.layoutDivider.visibility = View.GONE
                    }
                    layoutContent.addView(itemLayout.root)
                }
                holder.itemView.setOnClickListener(
                    TableRowClickListener(
                        7,
                        layoutContent,
                        arrowView
                    )
                )
            }
        }
    }

    override public fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with attachToRoot false leaves attaching the row to RecyclerView, which adds
        // it itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_simple_table_test_info, parent, false)
        val binding = ItemSimpleTableTestInfoBinding.bind(view)
        return TestInfoViewHolder(binding)
    }
}
