/*
 * Shows an editable exercise list with a header at position 0 and an add button at the last
 * position. Every position in between maps to exercises[position - 1]. Exercises with isCircuit
 * get circuit rows, and all others get simple rows. For circuit rows, onBindViewHolder compares
 * idCircuit and isCircuit with the neighbouring list entries to pick a first, middle or last
 * design, which lets consecutive members of a circuit be drawn as one group. All taps for the
 * header, the add button, the options and the rows go to ExerciseListActions.
 */
package app.training.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.training.Exercise
import databinding.AddNewElementBinding
import databinding.ExerciseItemBinding
import databinding.ExerciseRowBinding
import app.training.addreplace.AddReplaceCallbacks
import app.training.addreplace.AddReplaceHeaderViewHolder
import app.training.addreplace.ExerciseViewHolder
import app.training.addreplace.PlaceholderViewHolder
import app.training.addreplace.SimpleExerciseViewHolder
import common.databinding.AddReplaceHeaderBinding
import trainingcallbacks.ExerciseListActions

class ExerciseListAdapter(
    private val callbacks: AddReplaceCallbacks,
    private val exercises: ArrayList<Exercise>,
    private val actions: ExerciseListActions,
    private val regionalConfig: RegionalConfigurationDataSettings,
    private val colorPrimary: Int,
    private val colorSecondary: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The extra 2 rows are the header and the add button. An empty list therefore still shows
     * both.
     */
    override fun getItemCount(): Int = exercises.size + 2

    /**
     * The header is checked before the last position, and the two never coincide because itemCount
     * is at least 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0 // header
            itemCount - 1 -> 2 // add button
            else -> if (exercises[position - 1].isCircuit) 3 // circuit exercise
            else 1 // single exercise
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AddReplaceHeaderViewHolder -> holder.bindHeader(callbacks, actions)
            is PlaceholderViewHolder -> holder.run {
                binding.addText.text = itemView.context.getString(R.string.txt_btn_add)
                binding.addButton.apply {
                    backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(itemView.context, R.color.gray_edit_parameters_active)
                    )
                    setOnClickListener { actions.editExerciseList() }
                }
            }

            is ExerciseViewHolder -> {
                val exercise = exercises[position - 1]
                // These are list indices of the neighbours, not adapter positions; previousPos is
                // -1 for the first exercise.
                val previousPos = position - 1 - 1
                val nextPosition = position - 1 + 1

                // Trace with exercises A, B and C, all circuit rows with idCircuit 7, followed by
                // D with idCircuit 8. A has previousPos -1 and gets 1. B shares 7 with A, and A is
                // a circuit, so the next check runs; C shares 7 and is a circuit, giving 2. C's
                // next entry D has a different id, giving 3. A circuit entry whose previous entry
                // has the same id but is not a circuit also gets 1.
                val designCircuitPos = when {
                    previousPos >= 0 && exercises[position - 1].idCircuit == exercises[previousPos].idCircuit ->
                        if (exercises[position - 1].isCircuit && !exercises[previousPos].isCircuit)
                            1 // Only exercise item design
                        else {
                            if ((nextPosition < exercises.size) &&
                                exercises[position - 1].idCircuit == exercises[nextPosition].idCircuit &&
                                exercises[nextPosition].isCircuit
                            )
                                2 // Middle design
                            else
                                3 // Last design
                        }

                    else -> 1 // Only exercise item design
                }
                holder.run {
                    bindExercise(exercise, actions, designCircuitPos)
                    binding.run {
                        // The binding's fields are loosely typed here, so each one is cast to the
                        // concrete view it holds before use.
                        val item = itemTrainingExercise as ExerciseItemBinding
                        val rootContext = (container as ConstraintLayout).context
                        item.circuitLetterTV.setImageDrawable(
                            ContextCompat.getDrawable(rootContext, R.drawable.ic_round)
                        )
                        (item.amButtonOptions.imageView as AppCompatImageView).setImageDrawable(
                            ContextCompat.getDrawable(rootContext, R.drawable.ic_more_horz)
                        )
                        (item.amButtonOptions.imageView as AppCompatImageView).imageTintList =
                            ContextCompat.getColorStateList(rootContext, R.color.gray_edit_parameters_active)
                        (item.amButtonOptions.optionsCard as MaterialCardView).setOnClickListener {
                            // The options tap passes no exercise, so this call alone does not tell
                            // which row was tapped.
                            actions.showExerciseOptions()
                        }
                    }
                    // The lambda keeps the position from bind time and reads the list when tapped.
                    itemView.setOnClickListener { actions.openExercise(exercises[position - 1]) }
                }
            }

            else -> {
                // Every holder not matched above is used as a SimpleExerciseViewHolder, which
                // onCreateViewHolder builds for view type 1.
                val exercise = exercises[position - 1]
                (holder as SimpleExerciseViewHolder).run {
                    bindExercise(exercise, actions)
                    binding.run {
                        circuitLetterTV.setImageDrawable(
                            ContextCompat.getDrawable(root.context, R.drawable.ic_round)
                        )
                        (amButtonOptions.imageView as AppCompatImageView).setImageDrawable(
                            ContextCompat.getDrawable(root.context, R.drawable.ic_more_horz)
                        )
                        (amButtonOptions.imageView as AppCompatImageView).imageTintList =
                            ContextCompat.getColorStateList(root.context, R.color.gray_edit_parameters_active)
                        (amButtonOptions.optionsCard as MaterialCardView).setOnClickListener {
                            actions.showExerciseOptions()
                        }
                    }
                    itemView.setOnClickListener { actions.openExercise(exercises[position - 1]) }
                }
            }
        }
    }

    /**
     * View types map as follows: 0 is the header, 2 is the add button, 3 is a circuit row and
     * anything else is a single exercise row. They must match getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val headerBinding = AddReplaceHeaderBinding.inflate(inflater, parent)
                AddReplaceHeaderViewHolder(headerBinding)
            }

            2 -> {
                // The add button takes the primary colour here, but its tint is reset to the grey
                // edit colour on every bind.
                val footerBinding = AddNewElementBinding.inflate(inflater, parent).apply {
                    addButton.setBackgroundColor(colorPrimary)
                }
                PlaceholderViewHolder(
                    binding = footerBinding,
                    flag = false,
                    index = colorPrimary,
                    limit = colorSecondary
                )
            }

            3 -> {
                val circuitBinding = ExerciseRowBinding.inflateCircuitRow(inflater, parent)
                ExerciseViewHolder(
                    binding = circuitBinding,
                    regionalConfig = regionalConfig,
                    enabled = false,
                    limit = colorPrimary
                )
            }

            else -> {
                val exerciseBinding = ExerciseItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                SimpleExerciseViewHolder(
                    binding = exerciseBinding,
                    regionalConfig = regionalConfig,
                    enabled = false,
                    limit = colorPrimary
                )
            }
        }
    }
}
