/*
 * Holds a TemplateItemBinding and uses its FrameLayout container as the row view.
 */
package app.training.adapter

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import itemlayouts.TemplateItemBinding

class SelfTrainingTemplateViewHolder(val binding: TemplateItemBinding) :
    RecyclerView.ViewHolder(binding.container as FrameLayout)
