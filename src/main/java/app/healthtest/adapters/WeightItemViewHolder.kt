package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import hk.WeightItemBinding

/**
 * Holds one weight history row; its root is the binding root.
 */
internal class WeightItemViewHolder(internal val binding: WeightItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val TYPE_ITEM = 0
    }

}
