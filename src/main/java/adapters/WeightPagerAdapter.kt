/*
 * Shows a weighing's details in a list. submitList diffs rows by detail type, so only changed rows
 * are rebound, while refresh redraws every row.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetails

/** The measures of a weighing, one row each: its name and its value, in the centre's colour. */
class WeightPagerAdapter(
    fragmentManager: FragmentManager,
    private val color: Long
) : ListAdapter<WeightDataDetails, WeightPagerAdapter.Holder>(Diff) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_detail_name)
        val value: TextView = view.findViewById(R.id.tv_detail_value)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_weight_detail, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val detail = getItem(position)
        // The label is a string resource taken from the detail's type.
        holder.name.setText(detail.type.resourceText)
        holder.value.text = detail.value
        // color is a Long holding ARGB bits. toInt keeps the low 32 bits, so 0xFF2196F3 becomes a
        // negative Int with the same bits, which setTextColor reads as opaque blue.
        holder.value.setTextColor(color.toInt())
    }

    /** Shows the rows again. */
    fun refresh() = notifyDataSetChanged()

    private object Diff : DiffUtil.ItemCallback<WeightDataDetails>() {
        // Rows are matched by type, so a list with the same types reuses the same rows.
        override fun areItemsTheSame(old: WeightDataDetails, new: WeightDataDetails) = old.type == new.type
        // Uses equals, so a changed value rebinds only that row.
        override fun areContentsTheSame(old: WeightDataDetails, new: WeightDataDetails) = old == new
    }
}
