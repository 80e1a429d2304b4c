package app.training.adapter

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The objective filter's row: [objectives] by id, and the one picked ([selectedObjective], an
 * index in the selector whose first entry is "all").
 */
class ObjectiveFilterAdapter(
    itemView: View,
    @JvmField val objectives: Map<Int, String>,
    @JvmField val fragmentManager: FragmentManager
) : RecyclerView.ViewHolder(itemView) {

    @JvmField var selectedObjective = 0
}
