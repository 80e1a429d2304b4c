/*
 * Builds a nested navigation graph for one workout exercise, starting at the editable exercise
 * card, with history and time control destinations on the same controller. closeActivity receives
 * whatever the card hands back, is called with null when history has nothing left to pop, and is
 * given to the time control back action.
 */
package app.exercise

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.time.MutableDuration
import app.workout.ui.timeControlScreen
import extensions.argument
import extensions.tab
import ki.TimeControlNavArgs
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

@Composable
internal fun showExerciseDetail(
    exercise: WorkoutExerciseItem,
    navController: NavHostController,
    isIncludeInfoRestTime: Boolean = false,
    closeActivity: (WorkoutExerciseItem?) -> Unit
) {
    NavHost(
        navController = navController,
        startDestination = ExerciseRoutes.detailExerciseEditRoute.route
    ) {
        // The card gets the shared controller along with closeActivity and the rest-time flag.
        tab(ExerciseRoutes.detailExerciseEditRoute) {
            WorkoutExerciseCardContent(
                exercise,
                closeActivity,
                isIncludeInfoRestTime,
                navController = navController
            )
        }
        // Leaving history with an empty stack closes with null, so the caller receives no item.
        tab(ExerciseRoutes.showHistoricalExerciseRoute) {
            ExerciseTitleRoute(
                navController,
                { closeActivity(null) },
                it
            )
        }
        tab(ExerciseRoutes.showTimeControlRoute) { entry ->
            timeControlScreen(
                restTime = entry.arguments?.let {
                    // The restTime argument becomes a MutableDuration of its hours, minutes and
                    // seconds; a missing bundle or argument gives the default MutableDuration().
                    it.argument("restTime", TimeControlNavArgs::class.java)?.let { time -> MutableDuration(time.hours, time.minutes, time.seconds) }
                } ?: MutableDuration(),
                onBack = BackIfNotPoppedWithItemAction(navController = navController, onItemSelected = closeActivity)
            )
        }
    }
}
