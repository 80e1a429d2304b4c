/*
 * Holds a row's SimpleItemBinding and its click listener, and declares PercentClickListener, which
 * PercentAdapter implements to store a picked percent.
 */
package app.training

import androidx.recyclerview.widget.RecyclerView
import viewbindings.SimpleItemBinding

class PercentViewHolder(val binding: SimpleItemBinding, val listener: PercentClickListener) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val CLASS_INIT = 0
    }

    interface PercentClickListener {
        fun onPercentClick(percent: Int)
    }
}
