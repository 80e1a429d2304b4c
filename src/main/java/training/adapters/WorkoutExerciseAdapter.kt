/*
 * Lists a workout's exercises in a RecyclerView between a header row and an add footer, using one
 * layout for circuit exercises and another for the rest. Adapter positions are list indexes
 * shifted by one for the header, and every row binding reads neighbours and counts straight from
 * the shared exercises list. That list is owned and changed in place: update replaces its
 * contents, removeExercise deletes one entry and notifies removal and rebinding, and
 * updateExercise copies status fields onto the matching entry, found by idExerciseDetail. Clicks
 * on options, items and the footer are all reported to the ExerciseListener.
 */
package training.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.training.Exercise

import app.training.addreplace.AddReplaceCallbacks
import app.training.addreplace.AddReplaceHeaderViewHolder
import app.training.addreplace.ExerciseCardClickListener
import app.training.addreplace.ExerciseRowClickListener
import app.training.addreplace.ExerciseViewHolder
import app.training.addreplace.PlaceholderViewHolder
import app.training.addreplace.SimpleExerciseViewHolder

import click.card.CardClickListener
import app.args.ClickHandler
import click.handler.ButtonClickListener
import click.handler.ViewClickListener

import common.databinding.AddReplaceHeaderBinding
import databinding.AddNewElementBinding
import databinding.ExerciseItemBinding
import databinding.ExerciseRowBinding

import listeners.ItemClickListener
import listeners.position.PositionClickListener

import listeners.ExerciseListener

class WorkoutExerciseAdapter(

    private val isEditable: Boolean,

    private val exerciseCallbacks: AddReplaceCallbacks,

    val exercises: ArrayList<Exercise>,

    val actions: ExerciseListener,

    private val regionalConfig: RegionalConfigurationDataSettings,

    private val canEditWorkout: Boolean,

    private val compactMode: Boolean,

    private val primaryColor: Int,

    private val accentColor: Int,

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Header and footer always exist, so an empty list still yields two rows.
     */
    override fun getItemCount(): Int = exercises.size + 2

    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> HEADER
        itemCount - 1 -> FOOTER
        else -> if (exercises[position - 1].isCircuit) ROW else EXERCISE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AddReplaceHeaderViewHolder -> {
                holder.bindHeader(exerciseCallbacks, actions)
            }
            is PlaceholderViewHolder -> {
                // When holder.flag is true the add button, its label and the whole footer row are
                // hidden. Otherwise an editable list gets the add listener and a non-editable one
                // a greyed button with a generic click handler.
                val binding = holder.binding
                binding.addText.text = holder.itemView.context.getString(R.string.txt_btn_add)

                with(binding.addButton) {
                    if (isEditable) {
                        backgroundTintList = ColorStateList.valueOf(holder.index)
                        imageTintList = ColorStateList.valueOf(holder.limit)
                        setOnClickListener(
                            ViewClickListener(
                                27,
                                actions
                            )
                        )
                    } else {
                        backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                holder.itemView.context, R.color.gray_edit_parameters_active
                            )
                        )
                        setOnClickListener(ClickHandler(5, actions))
                    }
                    visibility = if (holder.flag) View.GONE else View.VISIBLE
                }
                holder.binding.addText.visibility = if (holder.flag) View.GONE else View.VISIBLE
                holder.itemView.visibility = if (holder.flag) View.GONE else View.VISIBLE
            }
            is ExerciseViewHolder -> {
                // count is the number of exercises, handed to the options listener.
                val exercise = exercises[position - 1]
                val count = itemCount - 2

                with(holder) {
                    // Place of the exercise inside its circuit: 1 first, 2 middle, 3 last
                    val type = when {
                        // With i = position - 1, an exercise continues a circuit when the previous
                        // one shares its idCircuit and is itself a circuit (this branch only sees
                        // circuit rows). It is then 2 if the next one also belongs to that
                        // circuit, else 3; anything else is 1. Example: three circuit exercises
                        // with idCircuit 7 at indexes 0, 1, 2 give 1, 2, 3.
                        position - 1 - 1 >= 0 && (exercises[position - 1].idCircuit == exercises[position - 1 - 1].idCircuit) &&
                                (!exercises[position - 1].isCircuit || exercises[position - 1 - 1].isCircuit) ->
                            if (position - 1 + 1 < exercises.size && exercises[position - 1].idCircuit == exercises[position - 1 + 1].idCircuit && exercises[position - 1 + 1].isCircuit) 2 else 3
                        else -> 1
                    }
                    bindExercise(exercise, actions, type)

                    with(binding) {
                        with(itemTrainingExercise as ExerciseItemBinding) {
                            circuitLetterTV.setImageDrawable(
                                ContextCompat.getDrawable(
                                    root.context,
                                    when {
                                        // Completed exercises need a validation date to show the
                                        // green check, and uncompleted ones need a cancellation
                                        // date to show the red mark; every other combination shows
                                        // the plain round icon.
                                        exercise.isCompleted && !exercise.dateValidation.isNullOrEmpty() -> R.drawable.ic_check_circle_green
                                        !exercise.isCompleted && !exercise.dateCancelation.isNullOrEmpty() -> R.drawable.ic_canceled_red
                                        else -> R.drawable.ic_round
                                    }
                                )
                            )
                            amButtonOptions.imageView.run {
                                setImageDrawable(
                                    ContextCompat.getDrawable(root.context, R.drawable.ic_more_horz)
                                )
                                // Only a non-editable list in an editable workout greys the
                                // options button, and there the card is clickable only while
                                // holder.enabled is false. All other cases, including a workout
                                // that cannot be edited, get the full options listener with
                                // isEditable passed through.
                                if (!isEditable && canEditWorkout) {
                                    imageTintList = ContextCompat.getColorStateList(
                                        root.context,
                                        R.color.gray_edit_parameters_active
                                    )
                                    if (!holder.enabled) {
                                        amButtonOptions.optionsCard.setOnClickListener(
                                            CardClickListener(
                                                3,
                                                this@WorkoutExerciseAdapter.actions
                                            )
                                        )
                                        amButtonOptions.optionsCard.isEnabled = true
                                    } else amButtonOptions.optionsCard.isEnabled = false
                                } else {
                                    imageTintList = ColorStateList.valueOf(holder.limit)
                                    amButtonOptions.optionsCard.setOnClickListener(
                                        ExerciseCardClickListener(
                                            this@WorkoutExerciseAdapter.actions,
                                            exercise,
                                            count,
                                            isEditable
                                        )
                                    )
                                }
                            }
                        }
                    }
                }

                // The listener captures the position at bind time, which is why removeExercise
                // rebinds every following row after a removal.
                holder.itemView.setOnClickListener(ItemClickListener(position, 5, this))
            }
            else -> {
                val exercise = exercises[position - 1]
                val count = itemCount - 2

                with(holder as SimpleExerciseViewHolder) {
                    bindExercise(exercise, actions)

                    with(binding) {
                        nameText.setTextColor(holder.limit)

                        circuitLetterTV.setImageDrawable(
                            ContextCompat.getDrawable(
                                root.context,
                                when {
                                    exercise.isCompleted && !exercise.dateValidation.isNullOrEmpty() -> R.drawable.ic_check_circle_green
                                    !exercise.isCompleted && !exercise.dateCancelation.isNullOrEmpty() -> R.drawable.ic_canceled_red
                                    else -> R.drawable.ic_round
                                }
                            )
                        )

                        with(amButtonOptions) {
                            imageView.run {
                                setImageDrawable(
                                    ContextCompat.getDrawable(root.context, R.drawable.ic_more_horz)
                                )
                                // Same rules as the circuit branch, but with the simple exercise's
                                // own listeners.
                                if (!isEditable && canEditWorkout) {
                                    imageTintList = ContextCompat.getColorStateList(
                                        root.context, R.color.gray_edit_parameters_active
                                    )
                                    if (!holder.enabled) {
                                        optionsCard.setOnClickListener(
                                            ButtonClickListener(
                                                7,
                                                this@WorkoutExerciseAdapter.actions
                                            )
                                        )
                                        optionsCard.isEnabled = true
                                    } else optionsCard.isEnabled = false
                                } else {
                                    imageTintList = ColorStateList.valueOf(holder.limit)
                                    optionsCard.setOnClickListener(
                                        ExerciseRowClickListener(
                                            this@WorkoutExerciseAdapter.actions,
                                            exercise,
                                            count,
                                            isEditable
                                        )
                                    )
                                }
                            }
                        }
                    }
                }

                // This also captures the bind-time position, as in the circuit branch.
                holder.itemView.setOnClickListener(PositionClickListener(this, position, 3))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LayoutInflater.from(parent.context).run {
            when {
                viewType == HEADER -> {
                    AddReplaceHeaderViewHolder(AddReplaceHeaderBinding.inflate(this, parent))
                }
                viewType == FOOTER -> {
                    PlaceholderViewHolder(
                        AddNewElementBinding.inflate(this, parent),
                        compactMode,
                        primaryColor,
                        accentColor
                    )
                }
                viewType == ROW -> {
                    ExerciseViewHolder(
                        ExerciseRowBinding.inflate(this, parent, false), regionalConfig, compactMode, primaryColor
                    )
                }
                else -> {
                    SimpleExerciseViewHolder(
                        ExerciseItemBinding.inflate(this, parent, false), regionalConfig, compactMode, primaryColor
                    )
                }
            }
        }

    /** The list's exercises become those given (a reloaded session). */
    fun update(exercises: List<Exercise>) {
        // Clearing and refilling keeps the same list instance that the exercises property exposes;
        // this method sends no change notification.
        this.exercises.clear()
        this.exercises.addAll(exercises)
    }

    fun removeExercise(exercise: Exercise) {
        // The index is found before removal because it is needed to compute the adapter position;
        // a missing exercise (-1) sends no notification.
        var id = indexOfExercise(exercise)
        exercises.remove(exercise)
        if (id >= 0) {
            id += 1
            // Adding 1 turns the list index into the adapter position past the header; for
            // example, removing index 2 removes adapter position 3.
            notifyItemRangeRemoved(id, 1)
            // Every remaining row from position 1 through the footer is rebound, because circuit
            // placement, the exercise count and captured click positions all depend on neighbours
            // and indexes that just shifted.
            notifyItemRangeChanged(1, itemCount - 1)
        }
    }

    /**
     * Matches by idExerciseDetail rather than object identity and returns -1 when nothing matches.
     */
    fun indexOfExercise(exercise: Exercise): Int = exercises.indexOfFirst {
        it.idExerciseDetail == exercise.idExerciseDetail
    }

    fun updateExercise(exercise: Exercise) {
        var index = indexOfExercise(exercise)
        if (index >= 0) {
            // Only completion and the two status dates are copied; the existing object stays in
            // the list, and nothing happens when no entry matches.
            exercises[index].run {
                isCompleted = exercise.isCompleted
                dateCancelation = exercise.dateCancelation
                dateValidation = exercise.dateValidation
            }
            // The pre-increment converts the list index to its adapter position past the header
            // before notifying.
            notifyItemChanged(++index)
        }
    }

    private companion object {
        /**
         * Only distinctness matters; HEADER and FOOTER are tested by position in getItemViewType,
         * and EXERCISE reaches the else branch of onCreateViewHolder.
         */
        const val HEADER = 0
        const val EXERCISE = 1
        const val FOOTER = 2
        const val ROW = 3
    }

}
