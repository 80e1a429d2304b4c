/*
 * Holds a test row's binding together with the unit, gender code and inches flag that its adapter
 * reads when binding.
 */
package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import rowbinding.ItemTestRowBinding

class FlexibilityRowViewHolder(
    public val unit: String,
    public val genderCode: Int,
    public val inches: Boolean,
    public val binding: ItemTestRowBinding
) : RecyclerView.ViewHolder(binding.root)
