/*
 * Binds an Exercise to a row whose included item layout shows a colour strip, type label, name,
 * preview image, summary text and details card, plus a circuit label and separator set by the row
 * kind. bindExercise parses the execution colour with a white fallback and picks the image URL by
 * priority. It builds the summary with buildExerciseSummary using the regional settings and routes
 * taps on the details card to the supplied listener. Visibility is reset on every bind before the
 * kind is applied, since recycled holders keep earlier state.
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
import databinding.ExerciseRowBinding
import databinding.ExerciseItemBinding
import app.training.buildExerciseSummary
import app.training.ExerciseItemListener

class ExerciseViewHolder(
    val binding: ExerciseRowBinding,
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
        listener: ExerciseItemListener,
        itemType: Int
    ) {
        binding.apply {
            val colorHex: String = exercise.colorExecution
            // itemTrainingExercise must be an ExerciseItemBinding, or this cast throws
            // ClassCastException.
            val itemColorBinding = (itemTrainingExercise as ExerciseItemBinding).colorView
            // Colour rules: an empty value uses gray_2. "FF0000" gains a leading # and "#FF0000"
            // parses as given. "#FFF" or a 7-character value without # falls to white. "##FF0000"
            // passes the length check but parseColor rejects it, so the catch also yields white.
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
            itemColorBinding.setBackgroundColor(colorExecution)

            with(itemTrainingExercise as ExerciseItemBinding) {
                // An idTypeWorkout of 5, 6 or 7 shows the exercise's own execution text, 13 shows
                // txt_sport, and every other value shows txt_sport_center_classes.
                val type = if (exercise.idTypeWorkout in 5..7) {
                    exercise.execution
                } else if (exercise.idTypeWorkout == 13) {
                    root.context.getString(R.string.txt_sport)
                } else {
                    root.context.getString(R.string.txt_sport_center_classes)
                }
                typeText.text = type
                nameText.text = exercise.exercise

                // The first non-null of the secondary alternative, the alternative and the main
                // URL is loaded. Only the secondary-alternative branch skips centerCrop and adds
                // the null thumbnail request; the other two branches load identically.
                val urlExercise = exercise.urlExerciseImageSecondaryAlternative
                    ?: exercise.urlExerciseImageAlternative
                    ?: exercise.urlExercise

                imagePreviewExercise.apply {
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
                    // Reset to VISIBLE first because a recycled holder may still be INVISIBLE. An
                    // empty summary keeps its layout space as INVISIBLE rather than GONE, and the
                    // old text stays in place but hidden.
                    visibility = View.VISIBLE
                    if (description.isEmpty()) {
                        visibility = View.INVISIBLE
                    } else {
                        text = description
                    }
                }

                showDetails.apply {
                    label.text = root.context.getString(R.string.txt_show_details)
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
            // Default state for every kind, so the branches below only change what differs.
            circuitLabel.visibility = View.GONE
            separator.visibility = View.VISIBLE
            // itemType holds the item kind's ordinal plus one; zero means no kind was given
            if (itemType == 0) {
                throw NullPointerException()
            }
            // Worked examples: itemType 1 shows the circuit label with circuitLaps, itemType 3
            // hides the separator, and itemType 2 or any higher value keeps the defaults above.
            when (itemType - 1) {
                0 -> {
                    circuitLabel.visibility = View.VISIBLE
                    circuitLabel.text = root.context.getString(R.string.txt_circuit_label, exercise.circuitLaps.toString())
                }

                2 -> {
                    separator.visibility = View.GONE
                }
            }
        }
    }
}
