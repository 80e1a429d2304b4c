/*
 * Displays one exercise's workout details as a RecyclerView list with a header row, one row per
 * entry of serieData.memberWorkoutDetails, an add row for workout types 5 to 7 and an observations
 * footer. getItemCount and getItemViewType work out that layout from exercise.idTypeWorkout and
 * serieData. onCreateViewHolder turns each view type into its holder, and onBindViewHolder
 * configures it, with every click reported to the fragment through its WorkoutDetailsListener
 * side. The newest header and footer holders are exposed to callers, and tab and text listeners
 * are cached per footer holder so that rebinding reuses them. All data is fixed at construction
 * and no method here notifies changes.
 */
package training.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import com.zalnerix.common.entities.api.training.series.BraroViaData
import com.zalnerix.common.entities.api.training.workout.Execution
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment

import app.training.ClearObservationsListener

import click.card.CardClickListener
import app.args.ClickHandler
import click.handler.ButtonClickListener
import click.series.AddSerieClickListener

import app.poll.ui.PollClickListener

import databinding.AddNewElementBinding
import databinding.BraroViaItemBinding
import databinding.WorkoutDetailsFooterBinding
import databinding.WorkoutDetailsHeaderBinding

import training.listeners.WorkoutDetailsListener

import workout.viewholders.BraroViaViewHolder
import workout.viewholders.ExerciseTabListener
import workout.viewholders.ExerciseViewHolder
import workout.viewholders.SearchTextWatcher
import workout.viewholders.SerieClickListener
import workout.viewholders.SerieFieldsViewHolder
import workout.viewholders.WorkoutConstants

/**
 * isEditable picks tints and click handlers while binding, and showHeader and the two colors are
 * handed to each holder when it is created; the exercise, executions and serieData fields are
 * exposed as plain Java fields.
 */
class WorkoutDetailsAdapter(

    val isEditable: Boolean,

    private val title: String,

    @JvmField val exercise: Exercise,

    @JvmField val executions: Array<Execution>,

    private val series: Array<HistoricalSession>,

    @JvmField val serieData: BraroViaData?,

    fragment: WorkoutDetailsFragment,

    private val regionalConfig: RegionalConfigurationDataSettings,

    private val timeZoneData: TimeZoneData,

    private val fragmentManager: FragmentManager,

    private val isOnline: Boolean,

    private val showHeader: Boolean,

    private val colorPrimary: Int,

    private val colorAccent: Int,

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only the listener side of the fragment is kept, and every click listener built below reports
     * to it, so the fragment passed in must implement WorkoutDetailsListener.
     */
    private val actions: WorkoutDetailsListener = fragment

    /**
     * The header and footer holders are each kept from their latest creation.
     */
    var headerHolder: WorkoutConstants? = null
    @JvmField
    var footerHolder: ExerciseViewHolder? = null

    /**
     * Both maps are keyed by footer holder, so a holder gets one listener instance that survives
     * rebinds; entries are added with getOrPut and never removed here.
     */
    private val tabListeners = HashMap<ExerciseViewHolder, ExerciseTabListener>()
    private val textWatchers = HashMap<ExerciseViewHolder, SearchTextWatcher>()

    // Header, an add row for workout types 5 to 7 and, once series are loaded, one row per serie plus the footer
    override fun getItemCount(): Int {
        // Example: type 6 with three details gives 1 + 1 + (3 + 1) = 6 rows, which are header 0,
        // series 1 to 3, add row 4 and footer 5; type 2 with three details gives 5. A null
        // serieData or null details list leaves only the header plus any add row, and an empty
        // list still adds the footer.
        val addRow = if (exercise.idTypeWorkout in 5..7) 1 else 0
        val serieRows = when (serieData) {
            null -> 0
            else -> serieData.memberWorkoutDetails?.size?.plus(1) ?: 0
        }
        return 1 + addRow + serieRows
    }

    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> HEADER
        // The footer test comes before the add-row test, so with type 6 and no serieData (count 2)
        // position 1 is the footer and no add row appears, because itemCount - 2 is the header
        // position.
        this.itemCount - 1 -> FOOTER
        else -> if (exercise.idTypeWorkout in 5..7 && position == this.itemCount - 2) {
            ADD
        } else ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Copying the properties into locals makes these names win over same-named members of the
        // holder inside the with(holder) blocks below, so isEditable there is the adapter's value
        // unless written as holder.isEditable.
        val isEditable = isEditable
        val regionalConfig = regionalConfig
        val timeZoneData = timeZoneData
        val serieData = serieData
        val exercise = exercise

        when (holder) {
            is WorkoutConstants -> {
                // The header is only bound once serieData exists. Without series, the date is
                // empty.
                serieData?.let {
                    val dateCompleted = it.memberWorkoutDetails?.firstOrNull()?.datePerformed ?: ""
                    with(holder) {
                        bind(
                            title, exercise, actions, isOnline, dateCompleted, timeZoneData,
                            regionalConfig, series, executions
                        )

                        binding.run {
                            // The edit button is usable only offline for types 5 to 7; INVISIBLE
                            // rather than GONE keeps its space in the header layout.
                            if (!isOnline && exercise.idTypeWorkout in 5..7) {
                                editButton.visibility = View.VISIBLE
                                editButton.setOnClickListener(
                                    ButtonClickListener(
                                        5,
                                        actions
                                    )
                                )
                            } else editButton.visibility = View.INVISIBLE

                            // With no executions the action button keeps whatever state the layout
                            // or an earlier bind gave it, since nothing here touches it.
                            if (executions.isNotEmpty()) {
                                actionButton.run {
                                    if (isEditable) {
                                        imageTintList = ColorStateList.valueOf(
                                            ContextCompat.getColor(itemView.context, R.color.corporate_color)
                                        )

                                        // Editable sessions open the poll flow with this header
                                        // holder, the fragment manager and all executions;
                                        // otherwise the button is greyed and a plain card click is
                                        // reported instead.
                                        setOnClickListener(
                                            PollClickListener(
                                                this@with,
                                                fragmentManager, executions, actions, 1
                                            )
                                        )
                                    } else {
                                        imageTintList = ColorStateList.valueOf(
                                            ContextCompat.getColor(
                                                itemView.context,
                                                R.color.gray_edit_parameters_active
                                            )
                                        )
                                        setOnClickListener(
                                            CardClickListener(
                                                2,
                                                actions
                                            )
                                        )
                                    }
                                    // Adapted trainings hide the action button even after its tint
                                    // and listener have been set.
                                    visibility =
                                        if (this@with.isAdaptedTraining) View.GONE else View.VISIBLE
                                }
                            }
                        }
                    }
                }
            }
            is ExerciseViewHolder -> {
                with(holder) {
                    bindExercise(exercise)

                    binding.run {
                        val observations = exercise.observations
                        // Blank or null observations fall back to the placeholder string.
                        binding.observations.text =
                            if (observations.isNullOrEmpty()) this@with.itemView.context.getString(
                                R.string.txt_not_observations_exercise
                            ) else observations

                        // Removing the cached listener before adding it means a rebound holder
                        // never ends up with the same tab listener registered twice.
                        val tabListener = tabListeners.getOrPut(this@with) { ExerciseTabListener(this@with) }
                        tabLayout.removeOnTabSelectedListener(tabListener)
                        tabLayout.addOnTabSelectedListener(tabListener)

                        val textWatcher = textWatchers.getOrPut(this@with) { SearchTextWatcher(this@with, actions) }
                        val readOnly = this@with.readOnly
                        with(observationInput) {
                            with(clearButton) {
                                // When not read-only, the clear button is hidden and the search
                                // watcher is attached (again after removal, so only one copy
                                // stays). When read-only, the clear button clears observations,
                                // the watcher is detached and the label and hint are emptied.
                                if (!readOnly) {
                                    this.visibility = View.GONE
                                    setOnClickListener(null)

                                    removeTextChangedListener(textWatcher)
                                    addTextChangedListener(textWatcher)
                                } else {
                                    this.visibility = View.VISIBLE
                                    setOnClickListener(ClearObservationsListener(1))
                                    removeTextChangedListener(textWatcher)

                                    binding.observationsLabel.visibility = View.GONE
                                    hint = ""
                                }
                            }
                        }
                    }
                }
            }
            is BraroViaViewHolder -> {
                with(holder) {
                    binding.run {
                        this.addText.text = holder.itemView.context.getString(
                            R.string.btn_txt_add_series
                        )

                        with(addButton) {
                            // Editable sessions get the add-serie listener tied to this holder;
                            // otherwise the button is greyed and a generic click handler is used.
                            if (isEditable) {
                                backgroundTintList = ColorStateList.valueOf(holder.itemPosition)
                                imageTintList = ColorStateList.valueOf(holder.serieIndex)
                                setOnClickListener(
                                    AddSerieClickListener(
                                        13,
                                        holder,
                                        actions
                                    )
                                )
                            } else {
                                backgroundTintList = ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        itemView.context,
                                        R.color.gray_edit_parameters_active
                                    )
                                )
                                setOnClickListener(
                                    ClickHandler(
                                        4,
                                        actions
                                    )
                                )
                            }
                            // When holder.enabled is true the button, its label and the whole row
                            // are all hidden.
                            visibility = if (holder.enabled) View.GONE else View.VISIBLE
                        }
                        this.addText.visibility = if (holder.enabled) View.GONE else View.VISIBLE
                        holder.itemView.visibility = if (holder.enabled) View.GONE else View.VISIBLE
                    }
                }
            }
            is SerieFieldsViewHolder -> {
                serieData?.let {
                    with(holder) {
                        // Position 1 is the first serie, so position - 1 indexes
                        // memberWorkoutDetails; the !! relies on getItemCount only creating serie
                        // rows when that list is non-null.
                        val data = it.memberWorkoutDetails!![position - 1]
                        setHeaderTitle(exercise.idTypeWorkout, position)

                        // For types 5 to 7, itemCount - 3 strips header, add row and footer,
                        // leaving the serie count: six rows give 3. Other types get -2, but the
                        // test below also requires types 5 to 7, so their delete button is always
                        // hidden.
                        val isRemovable = if (exercise.idTypeWorkout in 5..7) {
                            this@WorkoutDetailsAdapter.itemCount - 3
                        } else -2

                        with(binding) {
                            if (exercise.idTypeWorkout in 5..7 && !holder.isEditable) {
                                // With fewer than two series the delete button is hidden, so the
                                // last remaining serie cannot be removed from here.
                                if (isRemovable < 2) {
                                    deleteButton.visibility = View.GONE
                                } else {
                                    deleteButton.visibility = View.VISIBLE
                                    // This isEditable is the adapter's (local) value, while the
                                    // enclosing test reads the holder's own isEditable; a
                                    // non-editable adapter tints the delete icon and title grey.
                                    val iconColor = if (isEditable) {
                                        holder.itemPosition
                                    } else {
                                        ContextCompat.getColor(
                                            root.context, R.color.gray_edit_parameters_active
                                        )
                                    }
                                    deleteIcon.imageTintList = ColorStateList.valueOf(iconColor)
                                    titleText.setTextColor(iconColor)
                                    deleteButton.setOnClickListener(
                                        SerieClickListener(
                                            isEditable,
                                            actions,
                                            data
                                        )
                                    )
                                }
                            } else deleteButton.visibility = View.GONE

                            // Fields are bound for every serie row whatever happened to the delete
                            // button.
                            bindFields(
                                exercise.idTypeWorkout,
                                data,
                                isEditable,
                                regionalConfig,
                                timeZoneData,
                                actions
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Each call builds a fresh holder, and all layouts except the add row receive the primary
     * color through their binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LayoutInflater.from(parent.context).run {
            val primary = colorPrimary
            when (viewType) {
                HEADER -> {
                    // Creates a new header holder and keeps the latest one in headerHolder.
                    WorkoutConstants(
                        WorkoutDetailsHeaderBinding.inflate(this, parent, false).apply {
                            primaryColor = primary
                        },
                        showHeader, false, primary
                    ).also {
                        headerHolder = it
                    }
                }
                FOOTER -> {
                    // The footer reads serieData's observation only at creation, so a reused
                    // footer holder keeps the value it was created with.
                    ExerciseViewHolder(
                        serieData?.observation, WorkoutDetailsFooterBinding.inflate(
                            this, parent, false
                        ).apply {
                            primaryColor = primary
                        }, showHeader
                    ).also {
                        footerHolder = it
                    }
                }
                ADD -> {
                    BraroViaViewHolder(
                        serieData, AddNewElementBinding.inflate(this, parent),
                        showHeader, primary, colorAccent
                    )
                }
                else -> {
                    SerieFieldsViewHolder(
                        BraroViaItemBinding.inflate(this, parent, false).apply {
                            primaryColor = primary
                        }, fragmentManager, showHeader, primary
                    )
                }
            }
        }

    private companion object {
        /**
         * View type ids only need to be distinct from one another; they map to the holders built
         * in onCreateViewHolder.
         */
        const val HEADER = 1
        const val FOOTER = 2
        const val ADD = 3
        const val ITEM = 4
    }

}
