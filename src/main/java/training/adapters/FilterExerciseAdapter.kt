package training.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.training.ExerciseAction
import app.training.addreplace.LoadingView
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceExerciseFragment

/**
 * The sub-filters of a filter, which narrow the exercises to add or replace with: the bank's
 * exercises of a kind (their sub-filter is the kind, 5 to 7), the centre's classes (1) and sports
 * (13). A row's tap tells the screen ([fragment]).
 */
class FilterExerciseAdapter(
    navigation: Int,
    elementsToAddOrReplace: ElementsToAddOrReplace,
    fragmentManager: FragmentManager,
    fragment: AddOrReplaceExerciseFragment,
    settingValue: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The list's header, once a row shows it. */
    @JvmField var loadingView: LoadingView? = null

    private val delegate: ExerciseAction = fragment

    /** Each sub-filter's label and id. */
    private val subFilters = listOf(
        R.string.txt_strength_label to 5,
        R.string.txt_cardio_label to 6,
        R.string.txt_mobility_label to 7,
        R.string.txt_sport_center_classes to 1,
        R.string.txt_filter_sport to 13
    )

    fun isEmpty() = subFilters.isEmpty()

    override fun getItemCount() = subFilters.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (label, subFilterId) = subFilters[position]
        val name = holder.itemView.context.getString(label)
        (holder.itemView as TextView).text = name
        holder.itemView.setOnClickListener { delegate.onSubFilterSelected(position, subFilterId, name) }
    }
}
