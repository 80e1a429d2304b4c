/*
 * Holds a row's AddNewElementBinding along with the series data, an enabled flag and the item and
 * series positions it was created for; it binds nothing itself.
 */
package workout.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.zalnerix.common.entities.api.training.series.BraroViaData

import databinding.AddNewElementBinding

class BraroViaViewHolder(
    val serie: BraroViaData?,
    val binding: AddNewElementBinding,
    val enabled: Boolean,
    val itemPosition: Int,
    val serieIndex: Int
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }

}
