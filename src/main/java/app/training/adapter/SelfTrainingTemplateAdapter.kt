/*
 * Lists the templates for a single objective, one row per template in templatesByObjective.second.
 * Every row shows the objective's shared picture and the template's description, or a "no title"
 * string when that description is missing. onCreateViewHolder inflates the row layout and looks up
 * its three required children one by one. It builds the binding by hand and throws a
 * NullPointerException naming the first missing child. Row taps go to an ItemClickListener built
 * with the row position and this adapter.
 */
package app.training.adapter

import android.content.Context
import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.selftraining.Objective
import com.zalnerix.common.entities.api.selftraining.Template
import itemlayouts.TemplateItemBinding
import listeners.ItemClickListener

class SelfTrainingTemplateAdapter2 (
    private val context: Context,
    val delegate: BookingWorkoutViewModel,
    val templatesByObjective: Pair<Objective,List<Template>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val objective = templatesByObjective.first
        // The objective is the same for every row; only the template changes with the position.
        val item = templatesByObjective.second[position]


            (holder as SelfTrainingTemplateViewHolder).run {
                val pictureUrl = objective.pictureUrl
                val imageView = binding.ivSelfTrainingTemplate as ImageView
                Glide.with(imageView).load(pictureUrl)
                    .error(Glide.with(imageView).load(null as String?))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView)
                (binding.tvSelfTrainingTemplate as TextView).text = if (item.description.isNullOrEmpty()) context.getString(
                    R.string.txt_no_title) else item.description
                // A new listener is created on each bind, carrying the position at bind time.
                holder.itemView.setOnClickListener(ItemClickListener(position, 3, this@SelfTrainingTemplateAdapter2))
            }
        }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_self_training_template_by_objective, parent, false)
        // Id of the first required child that is missing, reported in the exception below
        var missingId = R.id.guideline
        // missingId is updated before each lookup, so the exception names the first absent view.
        // For example, if the guideline is found but the image is not, the message names
        // iv_self_training_template.
        val guideline = ViewBindings.findChildViewById<View>(view, R.id.guideline) as Guideline?
        if (guideline != null) {
            missingId = R.id.iv_self_training_template
            val templateImage = ViewBindings.findChildViewById<View>(view, R.id.iv_self_training_template) as ImageView?
            if (templateImage != null) {
                missingId = R.id.tv_self_training_template
                val templateText = ViewBindings.findChildViewById<View>(view, R.id.tv_self_training_template) as TextView?
                if (templateText != null) {
                    // The cast requires the inflated root to be a FrameLayout and throws a
                    // ClassCastException otherwise.
                    val body = TemplateItemBinding(view as FrameLayout, guideline, templateImage, templateText, 2)
                    return SelfTrainingTemplateViewHolder(body)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getItemCount(): Int {
        // One row per template, so an empty list shows nothing at all.
        return templatesByObjective.second.size
    }




}
