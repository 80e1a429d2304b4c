/*
 * Suspending callable that opens the held modal bottom sheet by calling show. The CoroutineScope
 * it receives is never used.
 */
package app.workout.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class ExpandBottomSheetEffect(
    private val bottomSheetState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        this.bottomSheetState.show()
    }
}
