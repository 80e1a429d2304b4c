/*
 * Suspending helper that opens the held modal bottom sheet through show(); it suspends until that
 * call returns, so it must be called from a coroutine.
 */
package app.workout.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class SeeWorkoutExpandEffect(
    private val sheetState: ModalBottomSheetState,
) {
    suspend fun run(scope: CoroutineScope) {
        sheetState.show()
    }
}
