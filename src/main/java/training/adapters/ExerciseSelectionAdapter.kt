/*
 * Shows one header row with the filter's sub-filter text, then the exercises, classes and sports
 * of an ElementsToAddOrReplace in that order. Every element row reports its tap to the fragment
 * through ExerciseAction, each kind by its own method, and hides its switch.
 */
package training.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.training.ExerciseAction
import app.training.addreplace.AddOrReplaceElementViewHolder
import app.training.addreplace.LoadingView
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceExerciseFragment
import databinding.AddOrReplaceElementBinding

/**
 * The exercises, classes and sports a filter gives, under the filter's name, from which one is
 * added or replaces another: a row's tap tells the screen ([fragment]) which.
 */
class ExerciseSelectionAdapter(
    navigation: Int,
    private val elementsToAddOrReplace: ElementsToAddOrReplace,
    fragmentManager: FragmentManager,
    fragment: AddOrReplaceExerciseFragment,
    private val settingValue: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The list's header, once a row shows it. */
    @JvmField var loadingView: LoadingView? = null

    /**
     * The fragment, seen as ExerciseAction, is handed to each element holder and called from the
     * row taps.
     */
    private val delegate: ExerciseAction = fragment

    /**
     * These are getters, so each count and bind reads the lists from elementsToAddOrReplace as
     * they are at that moment.
     */
    private val exercises get() = elementsToAddOrReplace.exercises
    private val activities get() = elementsToAddOrReplace.activitiesAndSports.activities
    private val sports get() = elementsToAddOrReplace.activitiesAndSports.sports

    fun getExerciseCount() = exercises.size + activities.size + sports.size

    /**
     * One more than the elements, for the header at position 0, so an empty filter still shows its
     * header.
     */
    override fun getItemCount() = getExerciseCount() + 1

    override fun getItemViewType(position: Int) = if (position == 0) HEADER else ELEMENT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == HEADER) {
            // The platform's simple_list_item_1 has a TextView as its root, which the bind relies
            // on when it casts itemView.
            object : RecyclerView.ViewHolder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false)) {}
        } else {
            AddOrReplaceElementViewHolder(
                AddOrReplaceElementBinding.inflate(inflater, parent, false),
                0, delegate, elementsToAddOrReplace.elementsSelectedToAddOrReplace, settingValue
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the header uses a holder other than AddOrReplaceElementViewHolder, so this branch
        // sets its text and stops.
        if (holder !is AddOrReplaceElementViewHolder) {
            (holder.itemView as TextView).text = elementsToAddOrReplace.filterExerciseControl.txtSubFilter
            return
        }
        // Exercises first, then classes, then sports.
        val index = position - 1
        // Ranges after removing the header: with 2 exercises, 3 classes and 1 sport, position 3 is
        // index 2, which is class 0, and position 6 is index 5, which is sport 0.
        when {
            index < exercises.size -> {
                val exercise = exercises[index]
                holder.binding.nameText.text = exercise.name
                holder.itemView.setOnClickListener { delegate.onObjectiveFilterSelected(exercise) }
            }
            index < exercises.size + activities.size -> {
                val activity = activities[index - exercises.size]
                holder.bindActivity(activity)
                holder.itemView.setOnClickListener { delegate.onActivitySelected(activity) }
            }
            else -> {
                val sport = sports[index - exercises.size - activities.size]
                holder.bindSport(sport)
                holder.itemView.setOnClickListener { delegate.onSportSelected(sport) }
            }
        }
        // One element is picked at a time, by its row.
        holder.binding.switchView.visibility = View.GONE
    }

    /**
     * View types: only position 0 is HEADER.
     */
    private companion object {
        const val HEADER = 0
        const val ELEMENT = 1
    }
}
