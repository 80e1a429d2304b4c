/*
 * Holds the Vo2HeaderBinding that Vo2TestAdapter builds for its first row; TYPE_HEADER is 0.
 */
package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import jh.Vo2HeaderBinding

internal class Vo2HeaderViewHolder(internal val binding: Vo2HeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val TYPE_HEADER = 0
    }

}
