package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.training.ExerciseAction
import app.training.addreplace.AddOrReplaceElementViewHolder
import com.zalnerix.common.entities.api.training.addreplace.ActivitiesAndSportsCenter
import com.zalnerix.common.entities.uimodel.training.ElementsSelectedToAddOrReplace
import databinding.AddOrReplaceElementBinding

/**
 * The classes, then the sports, that a member may log: a row's switch picks it, a tap on the
 * row opens it to log.
 */
class RegisterAdapter(
    private val center: ActivitiesAndSportsCenter,
    private val elementsSelected: ElementsSelectedToAddOrReplace,
    private val delegate: ExerciseAction
) : RecyclerView.Adapter<AddOrReplaceElementViewHolder>() {

    override fun getItemCount(): Int = center.activities.size + center.sports.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddOrReplaceElementViewHolder =
        AddOrReplaceElementViewHolder(
            AddOrReplaceElementBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            0, delegate, elementsSelected, 0
        )

    override fun onBindViewHolder(holder: AddOrReplaceElementViewHolder, position: Int) {
        if (position < center.activities.size) {
            val activity = center.activities[position]
            holder.bindActivity(activity)
            holder.itemView.setOnClickListener { delegate.onActivitySelected(activity) }
        } else {
            val sport = center.sports[position - center.activities.size]
            holder.bindSport(sport)
            holder.itemView.setOnClickListener { delegate.onSportSelected(sport) }
        }
    }
}
