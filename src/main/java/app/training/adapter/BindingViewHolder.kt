/*
 * Wraps a Vo2ItemBinding so a RecyclerView can hold its root view.
 */
package app.training.adapter

import androidx.recyclerview.widget.RecyclerView
import hk.Vo2ItemBinding

class BindingViewHolder(val binding: Vo2ItemBinding) : RecyclerView.ViewHolder(binding.root)
