/*
 * Shows a routine's name with a heart, and the heart appears only when the routine is a favorite
 * and hideFavorite is false.
 */
package app.workout.ui

import androidx.compose.runtime.Composable
import app.resttime.titleWithHeart
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedRoutine

internal class SelfAssignedItemContent(
    private val routine: SelfAssignedRoutine,
    private val hideFavorite: Boolean,
) {
    @Composable
    operator fun invoke() = titleWithHeart(
        title = routine.name,
        isHeart = routine.isFavorite && !hideFavorite
    )
}
