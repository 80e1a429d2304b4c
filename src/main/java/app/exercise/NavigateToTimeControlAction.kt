package app.exercise

import androidx.navigation.NavHostController
import app.model.RestTime

class NavigateToTimeControlAction(
    private val navController: NavHostController
) : (RestTime) -> Unit {
    /**
     * The RestTime is passed as the route's only argument, declared as restTime.
     */
    override fun invoke(restTime: RestTime) {
        navController.navigate(
            ExerciseRoutes.showTimeControlRoute.build(
                restTime
            )
        )
    }
}
