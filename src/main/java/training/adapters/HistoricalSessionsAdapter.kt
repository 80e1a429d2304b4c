/*
 * Shows the days of an exercise's past sessions as a plain list, one TextView per session, built
 * in code with the context given to the constructor.
 */
package training.adapters

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSessionsList
import history.HistoricalSessionClickListener

/** An exercise's past sessions, one row each with the day it was done. */
class HistoricalSessionsAdapter(
    private val context: Context,
    private val sessions: HistoricalSessionsList,
    regionalSettings: RegionalConfigurationDataSettings,
    exercise: Exercise,
    click: HistoricalSessionClickListener,
    timeZone: TimeZoneData,
    displayMode: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One row per entry of the session list, with no header.
     */
    override fun getItemCount() = sessions.size

    /**
     * Each row is a bare TextView created from the stored context rather than inflated from a
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(context)) {}

    /**
     * dateCompleted is shown as the session holds it, with no date formatting here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = sessions[position].dateCompleted
    }
}
