/*
 * Builds the detail list for one exercise and its series. Position 0 is a header, the last
 * position is a footer, and the rows in between are series from braroViaData.memberWorkoutDetails.
 * For workout types 5 to 7, an "add serie" row sits just before the footer. getItemCount and
 * getItemViewType apply the same workout-type rule, and onCreateViewHolder turns each view type (1
 * to 4) into its own holder class. onBindViewHolder then dispatches on that holder class rather
 * than on the position. Series are bound with editing disabled, and the add, remove and serie-edit
 * taps go to the ActionsCallback.
 */
package app.training.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.series.BraroVia
import com.zalnerix.common.entities.api.training.series.BraroViaData
import com.zalnerix.training.selftraining.fragment.SelfTrainingExerciseDetailsFragment
import databinding.AddNewElementBinding
import databinding.BraroViaItemBinding
import databinding.WorkoutDetailsFooterBinding
import databinding.WorkoutDetailsHeaderBinding
import callbacks.ActionsCallback
import workout.viewholders.BraroViaViewHolder
import workout.viewholders.ExerciseViewHolder
import workout.viewholders.SerieFieldsViewHolder
import workout.viewholders.WorkoutConstants

class BraroViaAdapter(
    private val title: String,
    private val braroViaData: BraroViaData?,
    private val exercise: Exercise,
    actions: SelfTrainingExerciseDetailsFragment,
    private val regionalConfig: RegionalConfigurationDataSettings,
    private val timeZoneData: TimeZoneData,
    private val colorPrimary: Int,
    private val colorSecondary: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The fragment is kept only as an ActionsCallback, so every tap handler below calls a callback
     * method on it.
     */
    private val actions: ActionsCallback = actions
    /**
     * Stays null until RecyclerView asks for a view of type 1, and is then replaced by each new
     * header holder.
     */
    private var headerHolder: WorkoutConstants? = null

    override fun getItemCount(): Int {
        // Header and footer, plus the "add serie" row for workout types 5..7
        val fixedItems = if (exercise.idTypeWorkout in 5..7) 3 else 2
        // With three series this adds 3, so types 5..7 give 6 rows and other types 5. Without
        // data it adds 0, leaving only the 2 or 3 fixed rows.
        val itemsSize = braroViaData?.memberWorkoutDetails?.size ?: 0
        return fixedItems + itemsSize
    }

    /**
     * Example with three series: for type 6, itemCount is 6, so position 0 is 1, position 5 is 2,
     * position 4 is 3, and positions 1 to 3 are 4. For other types the third branch compares
     * against -1, which no position equals, so every middle row is a serie.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 1 // header
            // This cannot clash with position 0, because getItemCount never returns less than 2.
            itemCount - 1 -> 2 // footer
            (if (exercise.idTypeWorkout in 5..7) itemCount - 2 else -1) -> 3 // add new serie
            else -> 4 // editable serie
        }
    }

    /**
     * Dispatch relies on each view type producing a distinct holder class in onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is WorkoutConstants -> holder.bind(
                title = title,
                exercise = exercise,
                actions = actions,
                infoClicked = false,
                imageRoute = "",
                timezoneData = timeZoneData,
                regionalConfig = regionalConfig
            )

            is ExerciseViewHolder -> holder.run {
                bindExercise(exercise)
                binding.clContainerChips.visibility = View.GONE
                binding.tvDescription.visibility = View.VISIBLE
                // The second tab is selected first, and the first tab's view is then hidden.
                // INVISIBLE keeps the hidden tab's space, so the remaining tab does not shift
                // position.
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1), true)
                binding.tabLayout.getTabAt(0)?.view?.visibility = View.INVISIBLE
                binding.advTitle.visibility = View.VISIBLE
            }

            is BraroViaViewHolder -> holder.run {
                binding.addText.text =
                    itemView.context.getString(R.string.btn_txt_add_series)
                binding.addButton.apply {
                    backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(itemView.context, R.color.gray_edit_parameters_active)
                    )
                    // The add row does nothing itself; the callback is expected to change the data
                    // and refresh the list.
                    setOnClickListener { actions.addBraroVia() }
                }
            }

            is SerieFieldsViewHolder -> {
                // With null data no serie rows exist, because getItemCount adds 0. This branch is
                // then never reached and the row stays unbound.
                braroViaData?.let { data ->
                    val workoutType = exercise.idTypeWorkout
                    // The list index is position minus 1 to skip the header, so position 1 reads
                    // index 0. The cast throws if an element is not a BraroVia.
                    val serie = data.memberWorkoutDetails[position - 1] as BraroVia
                    // Passes the 1-based row position, which is also the serie's number.
                    holder.setHeaderTitle(serieType = workoutType, rest = position)
                    holder.binding.apply {
                        val greyColor = ContextCompat.getColor(
                            root.context,
                            R.color.gray_edit_parameters_active
                        )
                        iconMessage.imageTintList = ColorStateList.valueOf(greyColor)
                        braroViaTextLabelMessage.setTextColor(greyColor)
                        // The remove tap passes no index, so the row being removed cannot be
                        // identified from this call.
                        removeSerieEdit.setOnClickListener { actions.removeSerie() }
                    }
                    holder.bindFields(
                        serieType = workoutType,
                        serie = serie,
                        editEnabled = false,
                        regionalSettings = regionalConfig,
                        serieEditListener = actions,
                        timeZone = timeZoneData
                    )
                }
            }
        }
    }

    /**
     * View types map as follows: 1 is the header (WorkoutConstants), 2 is the footer
     * (ExerciseViewHolder), 3 is the add row (BraroViaViewHolder) and anything else is a serie row
     * (SerieFieldsViewHolder).
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                val headerBinding = WorkoutDetailsHeaderBinding.inflate(
                    inflater,
                    parent,
                    false
                ).apply {
                    setPrimaryColor(colorPrimary)
                }
                WorkoutConstants(
                    header = headerBinding,
                    isAdaptedTraining = false,
                    isWarmUp = false,
                    primaryColor = colorPrimary
                ).also {
                    headerHolder = it
                }
            }

            2 -> {
                val footerBinding = WorkoutDetailsFooterBinding.inflate(
                    inflater,
                    parent,
                    false
                ).apply {
                    setPrimaryColor(colorPrimary)
                }
                // The footer title is the data's observation, or null when braroViaData is null.
                ExerciseViewHolder(
                    title = braroViaData?.observation,
                    binding = footerBinding,
                    isEditable = false
                )
            }

            3 -> {
                AddNewElementBinding.inflate(inflater, parent).apply {
                    setEnabledState(colorPrimary)
                    setDisplayState(colorSecondary)
                }.let { binding ->
                    BraroViaViewHolder(
                        serie = braroViaData,
                        binding = binding,
                        enabled = false,
                        itemPosition = colorPrimary,
                        serieIndex = colorSecondary
                    )
                }
            }

            else -> {
                val srBinding = BraroViaItemBinding.inflate(
                    inflater,
                    parent,
                    false
                ).apply {
                    setPrimaryColor(colorPrimary)
                }
                // The second argument is passed as null and editing is disabled, in line with
                // editEnabled = false at bind time.
                SerieFieldsViewHolder(srBinding, null, false, colorPrimary)
            }
        }
    }

}
