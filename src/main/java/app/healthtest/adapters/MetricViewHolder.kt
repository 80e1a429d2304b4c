/*
 * Lets a RecyclerView row reach the views of its ContentRockportTestBinding through the binding
 * property, whose root becomes the holder's item view.
 */
package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import healthbindings.ContentRockportTestBinding

/**
 * Holds a ContentRockportTestBinding row; TYPE_METRIC is 0.
 */
internal class MetricViewHolder(internal val binding: ContentRockportTestBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val TYPE_METRIC = 0
    }

}
