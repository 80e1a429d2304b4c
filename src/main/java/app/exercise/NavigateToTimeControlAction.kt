/*
 * Navigates to the time control destination, handing the whole TimeControlNavArgs to the route's
 * link builder as its only argument.
 */
package app.exercise

import androidx.navigation.NavHostController
import ki.TimeControlNavArgs

class NavigateToTimeControlAction(
    private val navController: NavHostController
) : (TimeControlNavArgs) -> Unit {
    override fun invoke(restTime: TimeControlNavArgs) {
        navController.navigate(
            ExerciseRoutes.showTimeControlRoute.buildLink(
                restTime
            )
        )
    }
}
