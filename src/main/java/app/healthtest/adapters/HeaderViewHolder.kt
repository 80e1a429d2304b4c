/*
 * Holds a HeaderBinding for one RecyclerView row and gives its header view type the constant 0.
 */
package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import chartbindings.HeaderBinding

internal class HeaderViewHolder(internal val binding: HeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val TYPE_HEADER = 0
    }

}
