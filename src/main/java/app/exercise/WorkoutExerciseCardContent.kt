/*
 * Renders one workout exercise card. The expanded flag is used as series mode, and the card gets
 * navigation actions for the historical exercise and time control screens on the given
 * navController.
 */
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
    // onItemClick is passed as the card's back click, so leaving the card reports the item it
    // shows.
    WorkoutExerciseContent(
        exerciseUi = item,
        onClickBack = onItemClick,
        isSeriesMode = isExpanded,
        onClickNavToHistorical = NavigateToHistoricalExerciseAction(
            navController = navController
        ),
        onClickNavToTimeControl = NavigateToTimeControlAction(
            navController = navController
        )
    )
}
