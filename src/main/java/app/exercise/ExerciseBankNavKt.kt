package app.exercise

import extensions.tab
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.exercisebank.ExerciseBankFilter
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem

/**
 * Navegación del banco de ejercicios: lista de ejercicios y detalle de ejercicio.
 */
@Composable
fun exerciseBankNavHost(
    navController: NavHostController,
    closeActivity: () -> Unit,
    filter: ExerciseBankFilter? = null,
    onClickAddOrReplaceExercise: (List<ExerciseBankItem>) -> Unit
) {
    // The list opens first. Both screens get the same controller, filter and add-or-replace
    // callback, so either one can return the selection.
    NavHost(
        navController = navController,
        startDestination = ExerciseEvents.ExerciseListEvent.route
    ) {

        // --- Pantalla: lista de ejercicios ---
        tab(ExerciseEvents.ExerciseListEvent) {
            ExerciseBankRoute(
                navHostController = navController,
                filter = filter,
                closeActivity = closeActivity,
                onClickAddOrReplaceExercise = onClickAddOrReplaceExercise
            )
        }

        // --- Pantalla: detalle de ejercicio ---
        tab(ExerciseEvents.ExerciseDetailsEvent) {
            // filter defaults to null and is passed to the detail screen exactly as given.
            ExerciseBankDetailRoute(
                navHostController = navController,
                filter = filter,
                closeActivity = closeActivity,
                onClickAddOrReplaceExercise = onClickAddOrReplaceExercise
            )
        }


    }
}
