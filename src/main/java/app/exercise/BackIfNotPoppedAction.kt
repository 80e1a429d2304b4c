/*
 * Back handler that pops the navigation back stack and calls onBack only when there was nothing to
 * pop.
 */
package app.exercise

import androidx.navigation.NavHostController

class BackIfNotPoppedAction(
    private val navController: NavHostController,
    private val onBack: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (!navController.popBackStack()) {
            onBack()
        }
    }
}
