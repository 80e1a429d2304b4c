/*
 * Clears the shared diet loading flag, then asks the view model to refresh the diet, passing true.
 */
package app.centertab

import androidx.compose.runtime.MutableState
import app.diet.viewmodel.DietViewModel

class RefreshDietAction(
    private val viewModel: DietViewModel,
    private val isDietLoading: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isDietLoading.value = false
        viewModel.refreshDiet(true)
    }
}
