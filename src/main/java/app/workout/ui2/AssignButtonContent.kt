/*
 * Shows an always-enabled assign button, labelled from a string resource and coloured by the
 * caller, that calls onAssignClick when tapped.
 */
package app.workout.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.intervals.ActionButton
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData

@Composable
fun AssignButtonContent(
    workout: WorkoutUiData?,
    canAssign: Boolean,
    tint: Color,
    backgroundColor: Color,
    onAssignClick: () -> Unit
) {
    // A null workout or canAssign set to false emits nothing, which leaves the slot empty.
    if (workout != null && canAssign) {
        val label = stringResource(R.string.btn_txt_assign_workout)
        ActionButton(
            text = label,
            enabled = true,
            textColor = tint,
            backgroundColor = backgroundColor,
            onClick = onAssignClick
        )
    }
}
