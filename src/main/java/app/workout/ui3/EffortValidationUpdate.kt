/*
 * Applies a (flag, text) result to shared state: the flag goes to switchState through writeFlag,
 * and the text goes into nameState unless flagState reads true. validState becomes true only when
 * the name or type differs from the originals and switchState is false.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType

class EffortValidationUpdate(
    val switchState: MutableState<Boolean>,
    val flagState: MutableState<Boolean>,
    val nameState: MutableState<String?>,
    val typeState: MutableState<WorkoutEffortType?>,
    val validState: MutableState<Boolean>,
    val originalType: WorkoutEffortType,
    val originalName: String?
) : (Pair<Boolean, String?>) -> Unit {

    override fun invoke(result: Pair<Boolean, String?>) {
        val toggled = result.first
        switchState.writeFlag(toggled)

        // A set flagState clears the name and overrides the switch written just above back to
        // false.
        if (flagState.readFlag()) {
            nameState.value = null
            switchState.value = false
        } else {
            nameState.value = result.second
        }

        val nameChanged = originalName != nameState.value
        val typeChanged = typeState.readEffort() != originalType
        val changed = (nameChanged || typeChanged) && !switchState.value
        validState.value = changed
    }
}
