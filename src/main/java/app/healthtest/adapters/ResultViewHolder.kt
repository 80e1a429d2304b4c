/*
 * Keeps a ContentFlexibilityTestBinding so a RecyclerView row can reach its views; TYPE_RESULT is
 * 0.
 */
package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import testbinding.ContentFlexibilityTestBinding

internal class ResultViewHolder(internal val binding: ContentFlexibilityTestBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val TYPE_RESULT = 0
    }

}
