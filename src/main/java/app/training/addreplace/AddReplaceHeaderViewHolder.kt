package app.training.addreplace

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import common.databinding.AddReplaceHeaderBinding
import listeners.ExerciseListener

/** An exercise list's header: back, the session's title and subtitle over its pictures. */
class AddReplaceHeaderViewHolder(val binding: AddReplaceHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindHeader(callbacks: AddReplaceCallbacks, listener: ExerciseListener) {
        binding.toolbar.toolbarBinding.ivBack.setOnClickListener { listener.onBackPressed() }
        binding.title.text = callbacks.title
        binding.subtitle.text = callbacks.subTitle
        // The background falls back to the session's picture when it has none of its own.
        Glide.with(binding.background).load(callbacks.urlImageBackground ?: callbacks.urlImage)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()
            .into(binding.background)
    }
}
