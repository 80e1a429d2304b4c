package app.exercise

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import app.common.ExerciseBankViewModel
import app.workout.ui.exerciseDetailScreen
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem

/**
 * The select action is shown only when a view model is given. A chosen exercise reaches onSelect
 * wrapped in a one-item list.
 */
@Composable
internal fun ExerciseBankDetailRoute(
    navController: NavHostController,
    viewModel: ExerciseBankViewModel?,
    onSelect: (List<ExerciseBankItem>?) -> Unit,
    onBack: () -> Unit,
    backStackEntry: NavBackStackEntry,
) {
    val exerciseToDetails = backStackEntry.arguments?.let {
        androidx.activity.l_2.Y(it, "exerciseToDetails", ExerciseBankItem::class.java)
    }
    // Without an exercise to show there is nothing to display, so leave the screen
    exerciseToDetails?.also {
        exerciseDetailScreen(
            onBack = {
                if (!navController.popBackStack()) {
                    onBack()
                }
            },
            exercise = exerciseToDetails,
            showActionButton = viewModel != null,
            onSelect = remember(onSelect) {
                { exercise: ExerciseBankItem -> onSelect(listOf(exercise)) }
            }
        )
    } ?: navController.popBackStack()
}
