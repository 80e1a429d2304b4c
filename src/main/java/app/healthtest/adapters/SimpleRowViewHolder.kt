/*
 * Wraps an ItemTestRowBinding so a row's views are reached through binding.
 */
package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import rowbinding.ItemTestRowBinding

class SimpleRowViewHolder(public val binding: ItemTestRowBinding) : RecyclerView.ViewHolder(binding.root)
