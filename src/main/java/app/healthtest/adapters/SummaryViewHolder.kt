/*
 * Wraps a ListFooterBinding; its root becomes this RecyclerView row's item view.
 */
package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import hk.ListFooterBinding

internal class SummaryViewHolder(internal val binding: ListFooterBinding) :
    RecyclerView.ViewHolder(binding.root)
