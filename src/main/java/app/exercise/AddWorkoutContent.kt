/*
 * Renders the self-assigned workout screen and turns its clicks into navigation. A routine click
 * starts RoutineActivity with the routine id. A workout click pushes the template route on the
 * given nav controller. Close and filter clicks go to the callbacks passed in. Holding these
 * dependencies in the constructor lets the whole object be handed to a nav graph as one composable
 * content block.
 */
package app.exercise

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.workout.coroutines.SelfAssignedWorkoutViewModel
import app.workout.ui.SelfAssignedScreen
import com.zalnerix.workout.activities.RoutineActivity

class AddWorkoutContent(
    private val closeActivity: () -> Unit,
    private val onConfirm: () -> Unit,
    private val viewModel: SelfAssignedWorkoutViewModel,
    private val context: Context,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        it: NavBackStackEntry
    ) {
        SelfAssignedScreen(
            closeActivity = { closeActivity.invoke() },
            openFilterBy = { onConfirm.invoke() },
            viewModel = viewModel,
            onClickRoutine = { routineId: Int ->
                Intent(context, RoutineActivity::class.java).apply {
                    // The receiving activity must read the routine id under this exact key.
                    putExtra("ROUTINE_KEY", routineId)
                    context.startActivity(this)
                }
            },
            onClickWorkout = { workoutTemplateId, workoutIsFavorite ->
                navController.navigate(
                    SelfAssignedWorkoutRoutes.selfAssignedWorkoutTemplateRoute.buildLink(
                        workoutTemplateId,
                        workoutIsFavorite
                    )
                )
            }
        )
    }
}
