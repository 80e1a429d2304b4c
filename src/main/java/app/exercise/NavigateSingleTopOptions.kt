/*
 * These navigation options remove selectPreferNewTraining and everything above it, and they avoid
 * stacking a duplicate destination on top.
 */
package app.exercise

import androidx.navigation.NavOptionsBuilder

object NavigateSingleTopOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(SelectTrainingRoutes.selectPreferNewTrainingRoute.route) {
            inclusive = true
        }
        builder.launchSingleTop = true
    }
}
