/*
 * Close handler that pops the navigation back stack and calls onClose only when there was nothing
 * to pop.
 */
package app.exercise

import androidx.navigation.NavHostController

class CloseIfNotPoppedAction(
    private val navController: NavHostController,
    private val onClose: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (!navController.popBackStack()) {
            onClose()
        }
    }
}
