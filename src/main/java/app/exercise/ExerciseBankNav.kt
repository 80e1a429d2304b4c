/*
 * Builds the exercise bank flow as two destinations, a list and a detail screen. Both share one
 * view model created before the graph, so they work on the same instance. Both screens also get
 * the same close and select callbacks, and the select callback hands the chosen exercises back to
 * the caller as a list.
 */
package app.exercise

import extensions.tab
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.common.ExerciseBankViewModel
import model.WorkoutExerciseType
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem

/**
 * Navegación del banco de ejercicios: lista de ejercicios y detalle de ejercicio.
 */
@Composable
fun exerciseBankNavHost(
    navController: NavHostController,
    closeActivity: () -> Unit,
    filter: WorkoutExerciseType? = null,
    onClickAddOrReplaceExercise: (List<ExerciseBankItem>) -> Unit
) {
    // It is created outside the NavHost, so it belongs to the enclosing owner rather than to a
    // back-stack entry. The filter, which may be null, takes effect only when the view model is
    // first created.
    val bankViewModel: ExerciseBankViewModel = koinViewModel { parametersOf(filter) }
    NavHost(
        navController = navController,
        startDestination = ExerciseEvents.ExerciseListEvent.route
    ) {

        // --- Pantalla: lista de ejercicios ---
        tab(ExerciseEvents.ExerciseListEvent) {
            ExerciseBankRoute(
                navigate = navController,
                ui = bankViewModel,
                onBack = closeActivity,
                onSelect = onClickAddOrReplaceExercise
            )
        }

        // --- Pantalla: detalle de ejercicio ---
        tab(ExerciseEvents.ExerciseDetailsEvent) { backStackEntry ->
            ExerciseBankDetailRoute(
                navController = navController,
                viewModel = bankViewModel,
                onBack = closeActivity,
                onSelect = onClickAddOrReplaceExercise,
                backStackEntry = backStackEntry
            )
        }


    }
}
