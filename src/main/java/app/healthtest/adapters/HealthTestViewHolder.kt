/*
 * Wraps a ReferenceItemBinding, whose root becomes this RecyclerView row's item view.
 */
package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import hk.ReferenceItemBinding

internal class HealthTestViewHolder(internal val binding: ReferenceItemBinding) :
    RecyclerView.ViewHolder(binding.root)
