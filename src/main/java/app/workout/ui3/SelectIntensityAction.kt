/*
 * Applies a chosen intensity option: it marks the text as selected, closes the menu, then turns
 * the option's position into a WorkoutIntensityType and reports it.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType

private class SelectIntensityAction(
    private val value: String,
    private val onSelect: (WorkoutIntensityType) -> Unit,
    private val options: List<String>,
    private val selectedValue: MutableState<String>,
    private val isExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        selectedValue.value = value
        isExpanded.value = false
        // indexOf gives the first match, for example 1 for "B" in ["A", "B"]. It gives -1 when
        // value is absent, and that number goes straight to getType.
        val selectedIndex = options.indexOf(value)
        val intensityType = WorkoutIntensityType.getType(selectedIndex)
        onSelect(intensityType)
    }
}
