package navargs

import android.os.Bundle
import androidx.navigation.NavDirections
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.training.WorkoutDetailsData

/** To an exercise's series (action_to_workout_details), as WorkoutDetailsArgs reads them. */
data class WorkoutDetailsAction(val data: WorkoutDetailsData) : NavDirections {
    override val actionId: Int = R.id.action_to_workout_details
    override val arguments: Bundle
        get() = WorkoutDetailsArgs(data.exercise, emptyArray(), isEditable = data.isEditable).toBundle()
}
