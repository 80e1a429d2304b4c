package app.training

import androidx.recyclerview.widget.RecyclerView
import viewbindings.SimpleItemBinding

class PercentViewHolder(val binding: SimpleItemBinding, val listener: PercentClickListener) :
    RecyclerView.ViewHolder(binding.root) {

    companion object

    /**
     * PercentAdapter implements this to store the clicked percent and refresh the highlight.
     */
    interface PercentClickListener {
        fun onPercentClick(percent: Int)
    }
}
