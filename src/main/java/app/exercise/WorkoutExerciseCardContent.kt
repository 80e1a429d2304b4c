package app.exercise

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.workout.ui.WorkoutExerciseContent
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

@Composable
fun WorkoutExerciseCardContent(
    item: WorkoutExerciseItem,
    onItemClick: (WorkoutExerciseItem) -> Unit,
    isExpanded: Boolean,
    navController: NavHostController
) {
    // Both actions navigate through the given navController using ExerciseRoutes routes. Item
    // clicks and expansion stay with the caller.
    WorkoutExerciseContent(
        item = item,
        onItemClick = onItemClick,
        isExpanded = isExpanded,
        openDetailExercise = NavigateToHistoricalExerciseAction(
            navController = navController
        ),
        openTimeControl = NavigateToTimeControlAction(
            navController = navController
        )
    )
}
