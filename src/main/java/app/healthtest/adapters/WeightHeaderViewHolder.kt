package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import hk.WeightHeaderBinding

/** Holds the weighing history's header row; its root is the binding root. */
internal class WeightHeaderViewHolder(internal val binding: WeightHeaderBinding) :
    RecyclerView.ViewHolder(binding.root)
