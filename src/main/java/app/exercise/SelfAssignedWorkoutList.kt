/*
 * Builds the navigation host for the self-assigned workout flow and maps a workout exercise item
 * to an ExerciseDetailState. The host has four destinations: the workout list as the start, the
 * workout template, the exercise detail and the historical exercise screen. All of them share one
 * navController, so the actions created by their screens navigate between these routes. Their back
 * handlers close the activity only when nothing is left to pop. The assignment success callback
 * reaches both the template and the detail screens.
 */
package app.exercise

import extensions.tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.workout.coroutines.SelfAssignedWorkoutViewModel
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

@Composable
fun SelfAssignedWorkoutList(
    navController: NavHostController,
    openFilterBy: () -> Unit,
    closeActivity: () -> Unit,
    onActionAssinedWorkoutSuccess: (String) -> Unit,
    selfAssignedWorkoutListViewModel: SelfAssignedWorkoutViewModel
) {
    // Read once at composition and given to the list content, which needs a Context alongside
    // navController.
    val context = LocalContext.current
    // The start route is the workout list, so popping from it fails and the back handlers fall
    // through to closeActivity.
    NavHost(
        navController = navController,
        startDestination = SelfAssignedWorkoutRoutes.selfAssignedWorkoutListRoute.route,
        builder = {
            tab(SelfAssignedWorkoutRoutes.selfAssignedWorkoutListRoute) {
                // AddWorkoutContent builds an object that is then invoked with this destination's
                // back stack entry to render the list.
                AddWorkoutContent(
                    closeActivity = closeActivity,
                    onConfirm = openFilterBy,
                    viewModel = selfAssignedWorkoutListViewModel,
                    context = context,
                    navController = navController
                )(it)
            }
            tab(SelfAssignedWorkoutRoutes.selfAssignedWorkoutTemplateRoute) { backStackEntry ->
                WorkoutTemplateNavContent(
                    backStackEntry = backStackEntry,
                    onTitleChanged = onActionAssinedWorkoutSuccess,
                    navController = navController,
                    onClose = closeActivity
                )
            }
            tab(SelfAssignedWorkoutRoutes.showDetailExerciseRoute) { backStackEntry ->
                ExerciseEditNavContent(
                    backStackEntry = backStackEntry,
                    onTitleChanged = onActionAssinedWorkoutSuccess,
                    navController = navController,
                    onClose = closeActivity
                )
            }
            tab(SelfAssignedWorkoutRoutes.showHistoricalExerciseRoute) { backStackEntry ->
                ExerciseTitleContent(
                    backStackEntry = backStackEntry,
                    navController = navController,
                    onClose = closeActivity
                )
            }
        }
    )
}

/**
 * Copies a workout exercise item into an ExerciseDetailState. The title fills both title and
 * initialTitle, and a null image becomes a fixed default image URL. Null staff and member
 * observations and a null description become empty strings. The state type is looked up through
 * StateExercise from the item's state id.
 */
fun toExerciseUiModel(item: WorkoutExerciseItem) = ExerciseDetailState(
    title = item.title,
    initialTitle = item.title,
    id = item.id,
    type = item.type,
    image = item.image ?: "https://cdn.example/tasks/no-photo.jpg",
    video = item.video,
    videoEmbedded = item.videoEmbedded,
    idExercise = item.idExercise,
    order = item.order,
    idMuscleGroup = item.idMuscleGroup,
    muscleGroup = item.muscleGroup,
    muscleGroupSet = item.muscleGroupSet,
    restTime = item.restTime,
    observationStaff = item.observationsStaff.orEmpty(),
    observationMember = item.observationsMember.orEmpty(),
    description = item.description.orEmpty(),
    series = item.series,
    exerciseStateType = StateExercise.getType(item.state.idStateExercise),
    exerciseCancellationReasons = item.cancellationReason
)
