/*
 * Keeps a ContentStrengthTestBinding so a RecyclerView row can reach its views; TYPE_SECTION is 0.
 */
package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import testbinding.ContentStrengthTestBinding

internal class SectionViewHolder(internal val binding: ContentStrengthTestBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val TYPE_SECTION = 0
    }

}
