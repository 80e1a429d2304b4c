package app.exercise

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.time.MutableDuration
import app.workout.ui.timeControlScreen
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

/**
 * The detail flow always starts at the edit route, and every destination can finish the activity
 * through closeActivity.
 */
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
        androidx.activity.l_2.v(this, ExerciseRoutes.detailExerciseEditRoute) {
            WorkoutExerciseCardContent(
                exercise,
                closeActivity,
                isIncludeInfoRestTime,
                navController = navController
            )
        }
        androidx.activity.l_2.v(this, ExerciseRoutes.showHistoricalExerciseRoute) {
            ExerciseHistoricalRoute(
                navController,
                closeActivity
            )
        }
        androidx.activity.l_2.v(this, ExerciseRoutes.showTimeControlRoute) { entry ->
            timeControlScreen(
                restTime = entry.arguments?.let {
                    // If the entry has no arguments or this lookup yields null, a fresh
                    // MutableDuration is used.
                    androidx.activity.l_2.Y(it, "restTime", MutableDuration::class.java)
                } ?: MutableDuration(),
                onBack = ExerciseDetailsRoute(navController = navController, onClose = closeActivity)
            )
        }
    }
}
