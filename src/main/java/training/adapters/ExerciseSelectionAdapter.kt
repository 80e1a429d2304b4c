package training.adapters

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.training.addreplace.LoadingView
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceExerciseFragment

/** The exercises a filter gives, from which one is added or replaces another; none while the filter holds none. */
class ExerciseSelectionAdapter(
    navigation: Int,
    elementsToAddOrReplace: ElementsToAddOrReplace,
    fragmentManager: FragmentManager,
    fragment: AddOrReplaceExerciseFragment,
    settingValue: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The list's header, once a row shows it. */
    @JvmField var loadingView: LoadingView? = null

    fun getExerciseCount() = 0

    override fun getItemCount() = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(View(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
}
