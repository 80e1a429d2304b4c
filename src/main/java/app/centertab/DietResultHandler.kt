/*
 * Routes a diet load result: a success passes its data to the loaded callback, a loading result
 * raises the shared loading flag, and any other result is ignored.
 */
package app.centertab

import com.zalnerix.common.entities.uimodel.diary.DietTodayData

import app.diet.viewmodel.DietResult
import androidx.compose.runtime.MutableState

class DietResultHandler(
    private val isDietLoading: MutableState<Boolean>,
    private val onDietLoaded: (DietTodayData) -> Unit
) : (DietResult) -> Unit {
    override fun invoke(dietResult: DietResult) {
        if (dietResult is DietResult.Success) {
            onDietLoaded(dietResult.data)
        } else if (dietResult is DietResult.Loading) {
            isDietLoading.value = true
        }
    }
}
