package app.workout.coroutines

import app.workout.action.ListAction
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem

/** An action over several rows that the member is choosing: the action and the rows chosen so far. */
data class WorkoutUiState(val action: ListAction, val items: List<WorkoutItem>)
