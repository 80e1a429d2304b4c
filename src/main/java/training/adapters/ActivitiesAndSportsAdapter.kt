/*
 * Lists a centre's classes followed by its sports in one RecyclerView, all in the same row holder.
 * A row's position decides which list it reads and which click listener it gets, and each listener
 * is handed this adapter.
 */
package training.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.training.ExerciseAction
import app.training.addreplace.AddOrReplaceElementViewHolder
import com.zalnerix.common.entities.api.training.addreplace.ActivitiesAndSportsCenter
import com.zalnerix.common.entities.uimodel.training.ElementsSelectedToAddOrReplace
import databinding.AddOrReplaceElementBinding
import listeners.ItemClickListener
import listeners.MultiClickListener

/**
 * The classes, then the sports, that a member may log: a row's switch picks it, a tap on the
 * row opens it to log (a sport's tap is kind 3 of [MultiClickListener], by its index in the sports).
 */
class ActivitiesAndSportsAdapter(
    @JvmField val getActivitiesAndSportsCenter: ActivitiesAndSportsCenter,
    private val elementsSelected: ElementsSelectedToAddOrReplace,
    @JvmField val delegate: ExerciseAction
) : RecyclerView.Adapter<AddOrReplaceElementViewHolder>() {

    /**
     * A getter, so each count and bind reads the field afresh.
     */
    private val center get() = getActivitiesAndSportsCenter

    /**
     * Classes come first: 3 classes and 2 sports give 5 rows.
     */
    override fun getItemCount(): Int = center.activities.size + center.sports.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddOrReplaceElementViewHolder =
        AddOrReplaceElementViewHolder(
            AddOrReplaceElementBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            0, delegate, elementsSelected, 0
        )

    override fun onBindViewHolder(holder: AddOrReplaceElementViewHolder, position: Int) {
        // With 3 classes, position 4 is a sport and gives sportIndex 1.
        if (position < center.activities.size) {
            val activity = center.activities[position]
            holder.bindActivity(activity)
            // A class's listener gets the adapter position, which equals its index in the classes.
            holder.itemView.setOnClickListener(ItemClickListener(position, 4, this))
        } else {
            val sportIndex = position - center.activities.size
            holder.bindSport(center.sports[sportIndex])
            // A sport's listener gets its index within the sports, not the adapter position.
            holder.itemView.setOnClickListener(MultiClickListener(sportIndex, 3, this))
        }
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
