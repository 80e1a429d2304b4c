/*
 * Binds an Exercise straight onto an ExerciseItemBinding, filling the same colour strip, type
 * label, name, image, summary and details card as ExerciseViewHolder, but without circuit or
 * separator handling. bindExercise first passes limit to showDetails.setSelectedPosition. It then
 * applies the colour and label rules, loads the image by URL priority and wires the details card
 * to the listener. Nothing is written back to the exercise; the only outward effect is the
 * listener call on tap.
 */
package app.training.addreplace

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.card.MaterialCardView
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.training.Exercise
import databinding.ExerciseItemBinding
import app.training.buildExerciseSummary
import app.training.ExerciseItemListener

class SimpleExerciseViewHolder(
    val binding: ExerciseItemBinding,
    val regionalConfig: RegionalConfigurationDataSettings,
    val enabled: Boolean,
    val limit: Int
) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val DEFAULT_INDEX = 0
    }
    fun bindExercise(
        exercise: Exercise,
        listener: ExerciseItemListener
    ) {
        binding.apply {
            showDetails.setSelectedPosition(limit)
            val colorHex: String = exercise.colorExecution

            // Only a 6-digit hex code, with or without a single leading #, keeps its colour. For
            // example " 00ff00 " is trimmed to 00ff00 and parsed as #00ff00, "#00ff0" or "red"
            // becomes white, and an empty string becomes gray_2.
            val colorExecution = if (colorHex.isNotEmpty()) {
                try {
                    val color = colorHex.trim()
                    if (!color.contains("#") || color.replace("#", "").length !in 6..6) {
                        if (!color.contains("#") && color.length in 6..6) {
                            Color.parseColor("#$color")
                        } else {
                            Color.parseColor("#FFFFFF")
                        }
                    } else {
                        Color.parseColor(color)
                    }
                } catch (exception: Exception) {
                    Color.parseColor("#FFFFFF")
                }
            } else {
                ContextCompat.getColor(root.context, R.color.gray_2)
            }
            colorView.setBackgroundColor(colorExecution)

            // with(this) keeps the binding as receiver, so the block reads the same fields as the
            // enclosing apply.
            with(this) {
                // Same mapping as ExerciseViewHolder: idTypeWorkout 6 shows execution, 13 the
                // sport string, and for example 4 or 14 the class string.
                val type = if (exercise.idTypeWorkout in 5..7) {
                    exercise.execution
                } else if (exercise.idTypeWorkout == 13) {
                    root.context.getString(R.string.txt_sport)
                } else {
                    root.context.getString(R.string.txt_sport_center_classes)
                }
                typeText.text = type
                nameText.text = exercise.exercise

                val urlExercise = exercise.urlExerciseImageSecondaryAlternative
                    ?: exercise.urlExerciseImageAlternative
                    ?: exercise.urlExercise

                imagePreviewExercise.apply {
                    // The last two branches are identical, both center-cropping whichever of the
                    // alternative or main URL was chosen.
                    if (exercise.urlExerciseImageSecondaryAlternative != null) {
                        Glide.with(this).load(urlExercise)
                            .thumbnail(Glide.with(this).load(null as String?))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(this)
                    } else if (exercise.urlExerciseImageAlternative != null) {
                        Glide.with(this).load(urlExercise)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                            .into(this)
                    } else {
                        Glide.with(this).load(urlExercise)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                            .into(this)
                    }
                }

                val description = buildExerciseSummary(
                    root.context,
                    exercise,
                    regionalConfig
                )
                descriptionText.apply {
                    // Visibility is restored on each bind, so a summary that was empty for the
                    // previous exercise does not stay hidden for this one.
                    visibility = View.VISIBLE
                    if (description.isEmpty()) {
                        visibility = View.INVISIBLE
                    } else {
                        text = description
                    }
                }

                showDetails.apply {
                    label.text = root.context.getString(R.string.txt_show_details)
                    // The click lambda captures this bind's exercise, so a recycled row reports
                    // the exercise it currently shows.
                    card.setOnClickListener {
                        listener.invoke(exercise)
                    }
                    card.setCardBackgroundColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                root.context,
                                R.color.background_item_light_gray
                            )
                        )
                    )
                }
                (cardContainer.root as MaterialCardView).setCardBackgroundColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            root.context,
                            R.color.background_item_light_gray
                        )
                    )
                )
            }
        }
    }
}
