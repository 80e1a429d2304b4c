/*
 * Holds an AddNewElementBinding with flag, index and limit values and adds no binding logic; both
 * companion defaults are zero.
 */
package app.training.addreplace

import androidx.recyclerview.widget.RecyclerView
import databinding.AddNewElementBinding

class PlaceholderViewHolder(
    val binding: AddNewElementBinding,
    val flag: Boolean,
    val index: Int,
    val limit: Int
) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_VALUE = 0
    }

}
