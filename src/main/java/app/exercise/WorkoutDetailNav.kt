/*
 * Drives the post-workout flow for the given workout. It starts at a message screen, moves to the
 * validated workout screen, then to a title screen that leads to the dashboard. Each screen's
 * callback supplies the id for the next step, which is formatted into the next route. All three
 * screens share the same close callback.
 */
package app.exercise

import extensions.tab
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

@Composable
fun workoutDetailNavHost(
    navController: NavHostController,
    workoutId: String,
    closeActivity: () -> Unit
) {
    NavHost(
        navController = navController,
        startDestination = WorkoutDetailRoutes.baseRoute.route
    ) {
        tab(WorkoutDetailRoutes.baseRoute) {
            WorkoutMessageContent(
                navigateToValidatedWorkout = { finishedWorkoutId ->
                    navController.navigate(
                        WorkoutDetailRoutes.finishedWorkoutRoute.format(
                            finishedWorkoutId
                        )
                    ) {
                        // Removing the message screen means back from the validated screen does
                        // not return to it.
                        popUpTo(WorkoutDetailRoutes.baseRoute.route) { inclusive = true }
                        launchSingleTop = true
                    }
                },
                workoutId = workoutId,
                closeActivity = closeActivity
            )
        }
        tab(WorkoutDetailRoutes.finishedWorkoutRoute) {
            WorkoutValidatedScreen(
                navigateToEditTitle = { workoutEventId ->
                    navController.navigate(
                        WorkoutDetailRoutes.finishedWorkoutTitleRoute.format(
                            workoutEventId
                        )
                    )
                },
                closeActivity = closeActivity
            )
        }
        tab(WorkoutDetailRoutes.finishedWorkoutTitleRoute) {
            WorkoutTitleScreen(
                navigateToDashboard = {
                    navController.navigate(GlobalMainEvent.globalMainEvent.route) {
                        // Popping up to and including the dashboard route, with single top, leaves
                        // one dashboard entry on top instead of repeated copies.
                        popUpTo(GlobalMainEvent.globalMainEvent.route) { inclusive = true }
                        launchSingleTop = true
                    }
                },
                closeActivity = closeActivity
            )
        }
    }
}
