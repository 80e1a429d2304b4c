package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import hk.TabItemBinding

/**
 * Holds a TabItemBinding row; TYPE_METRIC is 0.
 */
internal class MetricViewHolder(internal val binding: TabItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val TYPE_METRIC = 0
    }

}
