/*
 * Navigates to the self-assigned detail exercise route, building its link from the exercise state
 * and then the workout id.
 */
package app.exercise

import androidx.navigation.NavHostController

class NavigateToExerciseEditAction(
    private val navController: NavHostController
) : (ExerciseDetailState, String) -> Unit {
    override fun invoke(exercise: ExerciseDetailState, workoutId: String) {
        navController.navigate(
            SelfAssignedWorkoutRoutes.showDetailExerciseRoute.buildLink(
                exercise,
                workoutId
            )
        )
    }
}
