/*
 * Position 0 is a header showing the filter's sub-label, and every later position is one sport.
 * The sports list is read from elementsToAddOrReplace on every call, so changes there appear once
 * the adapter is notified.
 */
package addreplace

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.training.ExerciseAction
import app.training.addreplace.AddOrReplaceElementViewHolder
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import databinding.AddOrReplaceElementBinding
import listeners.ItemClickListener

/**
 * The sports that may be added or put in an exercise's place, under the list's filter label; a
 * sport's tap (ItemClickListener kind 2) hands it to [delegate].
 */
class AddOrReplaceSportsAdapter(
    @JvmField val elementsToAddOrReplace: ElementsToAddOrReplace,
    @JvmField val delegate: ExerciseAction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A getter with no backing field, so each access reads the current list.
     */
    private val sports get() = elementsToAddOrReplace.activitiesAndSports.sports

    /**
     * The +1 is for the header: an empty sports list still gives one row, the header alone.
     */
    override fun getItemCount(): Int = sports.size + 1

    override fun getItemViewType(position: Int): Int = if (position == 0) HEADER else SPORT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == HEADER) {
            // The header is a bare TextView with no layout params or styling.
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}
        } else {
            // Every sport row shares the selected-elements collection held by
            // elementsToAddOrReplace.
            AddOrReplaceElementViewHolder(
                AddOrReplaceElementBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                0, delegate, elementsToAddOrReplace.elementsSelectedToAddOrReplace, 0
            )
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AddOrReplaceElementViewHolder) {
            // Subtracts one for the header, so position 1 shows sports[0].
            holder.bindSport(sports[position - 1])
            // The listener keeps the position from this bind, including the header offset, and
            // this adapter.
            holder.itemView.setOnClickListener(ItemClickListener(position, 2, this))
        } else {
            (holder.itemView as TextView).text = elementsToAddOrReplace.filterExerciseControl.txtSubFilter
        }
    }

    private companion object {
        const val HEADER = 0
        const val SPORT = 1
    }
}
