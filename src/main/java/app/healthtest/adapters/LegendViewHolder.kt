/*
 * Holds a ChartItemBinding for a RecyclerView row; TYPE_LEGEND, its view type constant, is 0.
 */
package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import hk.ChartItemBinding

internal class LegendViewHolder(internal val binding: ChartItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val TYPE_LEGEND = 0
    }

}
