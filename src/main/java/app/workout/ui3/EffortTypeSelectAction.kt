/*
 * Builds the click handler for one effort option. When run, it shows the label, closes the
 * dropdown and reports the matching effort type.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType

fun EffortTypeSelectAction(
    effortLabel: String,
    onEffortSelected: (WorkoutEffortType) -> Unit,
    effortLabels: List<String>,
    textState: MutableState<String>,
    showDropdownState: MutableState<Boolean>,
): () -> Unit {
    return {
        textState.value = effortLabel
        showDropdownState.value = false
        // The label's position in effortLabels decides the type, so ["Low", "High"] with "High"
        // passes 1. A label not in the list passes -1.
        val effortType = WorkoutEffortType.getType(effortLabels.indexOf(effortLabel))
        onEffortSelected(effortType)
    }
}
