package training.adapters

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.training.addreplace.LoadingView
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceExerciseFragment

/** The sub-filters of a filter, which narrow the exercises to add or replace with. */
class FilterExerciseAdapter(
    navigation: Int,
    elementsToAddOrReplace: ElementsToAddOrReplace,
    fragmentManager: FragmentManager,
    fragment: AddOrReplaceExerciseFragment,
    settingValue: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The list's header, once a row shows it. */
    @JvmField var loadingView: LoadingView? = null

    fun isEmpty() = true

    override fun getItemCount() = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(View(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
}
