/*
 * Hosts the exercise bank list screen, passing back and selection callbacks through unchanged and
 * turning a share request into navigation to the detail destination.
 */
package app.exercise

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.common.ExerciseBankViewModel
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import app.workout.ui.ExerciseBankScreen

@Composable
fun ExerciseBankRoute(
    onBack: () -> Unit,
    ui: ExerciseBankViewModel,
    onSelect: (List<ExerciseBankItem>) -> Unit,
    navigate: NavHostController
) {
    // Sharing navigates to the link ExerciseDetailsEvent.buildLink builds from the exercise, which
    // ExerciseBankDetailRoute reads back.
    ExerciseBankScreen(
        onBack = onBack,
        viewModel = ui,
        shareExercise = { exercise ->
            navigate.navigate(
                ExerciseEvents.ExerciseDetailsEvent.buildLink(exercise)
            )
        },
        onSelect = onSelect
    )
}
