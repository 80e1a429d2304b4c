/*
 * Clears the shared diet loading flag, then asks the view model to dismiss the diet status.
 */
package app.centertab

import androidx.compose.runtime.MutableState
import app.diet.viewmodel.DietViewModel

class DismissLoadingAction(
    private val viewModel: DietViewModel,
    private val isDietLoading: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isDietLoading.value = false
        viewModel.dismissDietStatus()
    }
}
