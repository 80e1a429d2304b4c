package workout.viewholders

import androidx.recyclerview.widget.RecyclerView
import callbacks.ActionsCallback
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import com.zalnerix.common.entities.api.training.workout.Execution
import databinding.WorkoutDetailsHeaderBinding
import training.listeners.WorkoutDetailsListener
import utils.DateFormatter
import java.text.ParseException

/**
 * The header of an exercise's series: its title, name, the day it was done and its execution,
 * whose index among the offered executions the execution picker starts on.
 */
class WorkoutConstants(
    header: WorkoutDetailsHeaderBinding,
    val isAdaptedTraining: Boolean,
    val isWarmUp: Boolean,
    val primaryColor: Int
) : RecyclerView.ViewHolder(header.root) {

    val binding = header

    /** Index of the shown execution among those the header was bound with. */
    var currentSelection = 0

    fun bind(
        title: String,
        exercise: Exercise,
        actions: WorkoutDetailsListener,
        isOnline: Boolean,
        dateCompleted: String,
        timeZoneData: TimeZoneData,
        regionalConfig: RegionalConfigurationDataSettings,
        series: Array<HistoricalSession>,
        executions: Array<Execution>
    ) {
        binding.tvTitle.text = title
        binding.tvName.text = exercise.exercise
        // As the series' date field shows it: the regional pattern in the centre's zone, empty when unreadable.
        binding.tvDate.text = try {
            DateFormatter.formatDate(dateCompleted, regionalConfig.date, timeZoneData.timeZoneByIana)
        } catch (_: ParseException) {
            ""
        }
        currentSelection = executions.indexOfFirst { it.name == exercise.execution }.coerceAtLeast(0)
        binding.tvExecution.text = exercise.execution
    }

    /** The header of a self-training exercise's series (BraroViaAdapter): its title, name and execution. */
    fun bind(
        title: String,
        exercise: Exercise,
        actions: ActionsCallback,
        infoClicked: Boolean,
        imageRoute: String,
        timezoneData: TimeZoneData,
        regionalConfig: RegionalConfigurationDataSettings
    ) {
        binding.tvTitle.text = title
        binding.tvName.text = exercise.exercise
        binding.tvExecution.text = exercise.execution
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
