package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import rowbinding.ItemTestRowBinding

/** A test's row whose table opens and closes under it (app/clicks/ClickDispatcher kind 12). */
class TableTestItemHolder(@JvmField val binding: ItemTestRowBinding) : RecyclerView.ViewHolder(binding.root)
