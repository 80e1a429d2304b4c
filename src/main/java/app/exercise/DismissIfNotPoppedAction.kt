/*
 * Dismiss handler that pops the navigation back stack and calls onDismiss only when there was
 * nothing to pop.
 */
package app.exercise

import androidx.navigation.NavHostController

class DismissIfNotPoppedAction(
    private val navController: NavHostController,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (!navController.popBackStack()) {
            onDismiss()
        }
    }
}
