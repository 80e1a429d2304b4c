/*
 * Renders the super-series selection toggle as a button holding the workout icon, keeping its
 * checked flag in a caller-owned MutableState.
 */
package app.workout.ui2

import androidx.compose.material.IconButton
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.workout.coroutines.BasicDataWorkout

@Suppress("FunctionName")
@Composable
fun SuperSerieCheckboxContent(
    checkedState: MutableState<Boolean>,
    onCheckedChange: (Boolean) -> Unit,
    exercise: BasicDataWorkout,
    widthDp: Long,
    verticalPadding: Int
) {
    // Toggles the stored state and reports the new value
    val onCheckedChange2 = remember<() -> Unit>(checkedState, onCheckedChange) {
        {
            val checked = !checkedState.value
            // The state is written before the callback runs, so onCheckedChange sees checkedState
            // already holding the value it receives.
            checkedState.value = checked
            onCheckedChange(checked)
        }
    }
    IconButton(onClick = onCheckedChange2) {
        // Color(Long) reads widthDp as a packed color value for the tint.
        WorkoutFavoriteIconContent(
            item = exercise,
            tint = Color(widthDp)
        )
    }
}
