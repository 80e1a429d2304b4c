/*
 * Holds the test row binding that StrengthAdapter fills with one strength result.
 */
package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import rowbinding.ItemTestRowBinding

class StrengthRowViewHolder(public val binding: ItemTestRowBinding) : RecyclerView.ViewHolder(binding.root)
