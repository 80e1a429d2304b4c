/*
 * Wraps a ChartItemBinding so a RecyclerView row can reach its views.
 */
package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import hk.ChartItemBinding

internal class ChartViewHolder(internal val binding: ChartItemBinding) :
    RecyclerView.ViewHolder(binding.root)
