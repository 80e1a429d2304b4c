/*
 * Hosts the booking workout flow as a graph with a single destination: the workout screen bound to
 * the booking view model. Every screen action is passed straight out to the caller's callbacks, so
 * the caller decides what adding, replacing, showing or reordering an exercise does.
 */
package app.exercise

import extensions.tab
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.workout.coroutines.BookingWorkoutViewModel
import app.workout.ui.WorkoutScreen
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

@Composable
fun bookingWorkoutNavHost(
    bookingWorkoutViewModel: BookingWorkoutViewModel,
    navController: NavHostController,
    closeActivity: () -> Unit,
    openAddOrReplaceExercise: (WorkoutExerciseItem) -> Unit,
    openAddOrReplaceExerciseInSuperSet: (WorkoutSuperSerieItem, WorkoutExerciseItem?) -> Unit,
    openShowExercise: (WorkoutExerciseItem, WorkoutSuperSerieItem?) -> Unit,
    openReorderWorkout: (WorkoutDataDto) -> Unit,
    openReorderSuperSerie: (WorkoutSuperSerieItem) -> Unit,
) {
    // The start route and the tab below both come from BookingWorkoutRoute, which keeps them in
    // step; a start route with no matching destination would make the host fail.
    NavHost(navController = navController, startDestination = BookingWorkoutRoute.route.route) {
        tab(BookingWorkoutRoute.route) {
            // Here the super-set callback accepts a null exercise as its second argument, unlike
            // the version in the see-workout graph.
            WorkoutScreen(
                bookingWorkoutViewModel = bookingWorkoutViewModel,
                onBackPressed = { closeActivity() },
                openAddOrReplaceExercise = openAddOrReplaceExercise,
                openAddOrReplaceExerciseInSuperSet = openAddOrReplaceExerciseInSuperSet,
                openShowExercise = openShowExercise,
                openReorderWorkout = openReorderWorkout,
                openReorderSuperSerie = openReorderSuperSerie
            )
        }
    }

}
