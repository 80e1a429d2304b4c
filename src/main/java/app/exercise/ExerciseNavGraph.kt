/*
 * Builds the navigation host for creating a workout session, with two destinations: the training
 * selection screen as the start and the new workout list. Both destinations get the same
 * CreateWorkoutSessionViewModel instance and the same navController. Moving between them happens
 * inside the graph, while the activity-level callbacks are passed through unchanged to the content
 * composables.
 */
package app.exercise

import extensions.tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.workout.coroutines.CreateWorkoutSessionViewModel
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

/**
 * Every callback parameter is owned by the caller. The graph only hands them to
 * WorkoutListNavContent, where openShowExercise arrives as onExerciseReplaceClick and is passed on
 * to WorkoutScreen under its original name.
 */
@Composable
fun ExerciseNavGraph(
    navController: NavHostController,
    closeActivity: () -> Unit,
    createNewWorkoutViewModel: CreateWorkoutSessionViewModel,
    openAddOrReplaceExercise: (WorkoutExerciseItem?) -> Unit,
    openAddOrReplaceExerciseInSuperSet: (WorkoutSuperSerieItem, WorkoutExerciseItem?) -> Unit,
    openShowExercise: (WorkoutExerciseItem, WorkoutSuperSerieItem?) -> Unit,
    saveWorkout: (String) -> Unit,
    openReorderWorkout: (WorkoutDataDto) -> Unit,
    openReorderSuperSerie: (WorkoutSuperSerieItem) -> Unit
) {
    // Read once at composition, so the selection screen's search action can start another activity
    // from this context.
    val context = LocalContext.current
    // The start destination must be one of the routes registered in the builder below. Here it is
    // the training selection tab.
    NavHost(
        navController = navController,
        startDestination = SelectTrainingRoutes.selectPreferNewTrainingRoute.route,
        builder = {
            tab(SelectTrainingRoutes.selectPreferNewTrainingRoute) { backStackEntry ->
                ExerciseDetailNavContent(
                    closeActivity = closeActivity,
                    viewModel = createNewWorkoutViewModel,
                    navController = navController,
                    context = context
                )
            }
            tab(SelectTrainingRoutes.newWorkoutRoute) { backStackEntry ->
                WorkoutListNavContent(
                    onClose = closeActivity,
                    viewModel = createNewWorkoutViewModel,
                    onExerciseClick = openAddOrReplaceExercise,
                    onSuperSerieExerciseClick = openAddOrReplaceExerciseInSuperSet,
                    onExerciseReplaceClick = openShowExercise,
                    onSaveWorkout = saveWorkout,
                    onReorderWorkout = openReorderWorkout,
                    onReorderSuperSerie = openReorderSuperSerie
                )
            }
        }
    )
}
