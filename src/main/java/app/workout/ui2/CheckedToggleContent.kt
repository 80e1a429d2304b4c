/*
 * Renders a favourite-heart icon button whose tap runs a toggle action built from checkedState and
 * onCheckedChange.
 */
package app.workout.ui2

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.workout.coroutines.BasicDataWorkout

@Composable
fun CheckedToggleContent(
    checkedState: MutableState<Boolean>,
    onCheckedChange: ((Boolean) -> Unit)?,
    style: BasicDataWorkout,
    tint: Color
) {
    // Keyed on both arguments, so the action object is rebuilt only when either of them changes.
    val toggle = remember(checkedState, onCheckedChange) {
        CheckedToggleAction(checkedState, onCheckedChange)
    }
    IconButton(onClick = toggle) {
        WorkoutFavoriteIconContent(style, tint)
    }
}
