/*
 * Hosts the see-workout flow as a graph with a single destination: the workout screen bound to the
 * see-workout view model. Most actions go straight out to the caller. Only the back press is
 * handled here, where the code either closes at once or lets the view model update the workout
 * first. Unlike the booking graph, this one also offers saving to the caller's workouts through a
 * string. Its super-set callback also needs a non-null exercise.
 */
package app.exercise

import extensions.tab
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.workout.coroutines.SeeWorkoutViewModel
import app.workout.ui.WorkoutScreen
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

@Composable
fun seeWorkoutNavHost(
    seeWorkoutViewModel: SeeWorkoutViewModel,
    navController: NavHostController,
    closeActivity: () -> Unit,
    openAddOrReplaceExercise: (WorkoutExerciseItem) -> Unit,
    openAddOrReplaceExerciseInSuperSet: (WorkoutSuperSerieItem, WorkoutExerciseItem) -> Unit,
    openShowExercise: (WorkoutExerciseItem, WorkoutSuperSerieItem?) -> Unit,
    openSaveToMyWorkouts: (String) -> Unit,
    openReorderWorkout: (WorkoutDataDto) -> Unit,
    openReorderSuperSerie: (WorkoutSuperSerieItem) -> Unit,
) {
    NavHost(
        navController = navController,
        startDestination = SeeWorkoutEvents.seeWorkoutEvent.route
    ) {
        tab(SeeWorkoutEvents.seeWorkoutEvent) {
            WorkoutScreen(
                seeWorkoutViewModel = seeWorkoutViewModel,
                onBackPressed = { viewChanges ->
                    if (viewChanges) {
                        // A true flag closes right away, without calling the view model.
                        closeActivity()
                    } else {
                        // Saves the workout in the view model's scope, then closes
                        seeWorkoutViewModel.updateWorkoutOnBackPressed { closeActivity() }
                    }
                },
                openAddOrReplaceExercise = openAddOrReplaceExercise,
                openAddOrReplaceExerciseInSuperSet = openAddOrReplaceExerciseInSuperSet,
                openShowExercise = openShowExercise,
                openSaveToMyWorkouts = openSaveToMyWorkouts,
                openReorderWorkout = openReorderWorkout,
                openReorderSuperSerie = openReorderSuperSerie
            )
        }
    }
}
