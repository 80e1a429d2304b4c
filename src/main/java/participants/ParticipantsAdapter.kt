/*
 * Shows each call participant as one line of a built-in single-text row, with its name bound by
 * position; the first row takes the primary colour and every other row the secondary one.
 */
package participants

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import videocall.CreateNewWorkoutViewModel.CallParticipant

/** The call's participants in a row, each by name, in the centre's colours. */
class ParticipantsAdapter(
    val participants: MutableList<CallParticipant>,
    private val primaryColor: Int,
    private val secondaryColor: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = participants.size

    /**
     * The row is the platform's simple_list_item_1, whose root is a TextView, and the cast in
     * onBindViewHolder relies on that.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).apply {
            text = participants[position].name
            // Only position 0 gets primaryColor: with three participants, rows 1 and 2 both use
            // secondaryColor.
            setTextColor(if (position == 0) primaryColor else secondaryColor)
        }
    }
}
