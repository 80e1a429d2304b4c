package navargs

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import com.zalnerix.common.entities.api.training.workout.Execution

/**
 * An exercise whose series are shown: its executions to pick from, and series of a past day
 * when they are shown instead of the server's; whether they may be edited, shown read-only
 * ([showHeader]: the rows' edit icons, delete and add row hidden) and the workout locked; the
 * header's title ([label]).
 */
class WorkoutDetailsArgs(
    val exercise: Exercise,
    val executions: Array<Execution>,
    val series: Array<HistoricalSession> = emptyArray(),
    val isEditable: Boolean = true,
    val showHeader: Boolean = false,
    val isLocked: Boolean = false,
    val label: String = ""
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putSerializable("exercise", exercise)
        putSerializable("executions", executions)
        putSerializable("series", series)
        putBoolean("isEditable", isEditable)
        putBoolean("showHeader", showHeader)
        putBoolean("isLocked", isLocked)
        putString("label", label)
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): WorkoutDetailsArgs {
            bundle.setClassLoader(WorkoutDetailsArgs::class.java.classLoader)
            val exercise = bundle.getSerializable("exercise") as Exercise?
                ?: throw IllegalArgumentException("Required argument \"exercise\" is missing and does not have an android:defaultValue")
            return WorkoutDetailsArgs(
                exercise,
                (bundle.getSerializable("executions") as Array<Execution>?) ?: emptyArray(),
                (bundle.getSerializable("series") as Array<HistoricalSession>?) ?: emptyArray(),
                bundle.getBoolean("isEditable", true),
                bundle.getBoolean("showHeader", false),
                bundle.getBoolean("isLocked", false),
                bundle.getString("label") ?: ""
            )
        }
    }
}

/** Where an exercise's series lead: back to the exercise, with its state. */
object WorkoutDetailsFragmentDirections {
    fun actionDetailsFragmentToExerciseFragment(
        exercise: Exercise,
        executions: Array<Execution>,
        isEditable: Boolean,
        showHeader: Boolean
    ): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_details_fragment_to_exercise_fragment
        override val arguments: Bundle = WorkoutDetailsArgs(exercise, executions, emptyArray(), isEditable, showHeader).toBundle()
    }
}
