/*
 * Shows the detail screen for one exercise-bank item taken from the back stack arguments under
 * "exerciseToDetails", the argument ExerciseEvents.ExerciseDetailsEvent declares. Back first pops
 * this controller's stack and calls onBack only when nothing was popped. Choosing the exercise
 * wraps it in a one-element list for onSelect.
 */
package app.exercise

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import app.common.ExerciseBankViewModel
import app.workout.ui.ExerciseDetailScreen
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem

@Composable
internal fun ExerciseBankDetailRoute(
    navController: NavHostController,
    viewModel: ExerciseBankViewModel?,
    onSelect: (List<ExerciseBankItem>) -> Unit,
    onBack: () -> Unit,
    backStackEntry: NavBackStackEntry,
) {
    // Null when the entry has no arguments or no parcelable of this class under that key.
    val exerciseToDetails = backStackEntry.arguments?.let {
        androidx.core.os.BundleCompat.getParcelable(it, "exerciseToDetails", ExerciseBankItem::class.java)
    }
    // Without an exercise to show there is nothing to display, so leave the screen
    exerciseToDetails?.also {
        // isReplace is true only when a view model exists and its filter is set, so a null view
        // model shows add mode. The click callback is remembered per onSelect, so recomposition
        // keeps the same lambda.
        ExerciseDetailScreen(
            onBackPressed = {
                if (!navController.popBackStack()) {
                    onBack()
                }
            },
            exercise = exerciseToDetails,
            isReplace = viewModel?.filter != null,
            onClickAddOrReplaceExercise = remember(onSelect) {
                { exercise: ExerciseBankItem -> onSelect(listOf(exercise)) }
            }
        )
    } ?: navController.popBackStack()
}
