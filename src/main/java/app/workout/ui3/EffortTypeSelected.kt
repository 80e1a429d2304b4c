/*
 * Reacts to picking an effort type together with the current text: it stores the type if it
 * differs, converts it with toPair, and hands that pair and the text to
 * AnimatedFieldHelper.applyEffortInput with a new EffortValidationUpdate.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType

class EffortTypeSelected(
    val typeState: MutableState<WorkoutEffortType?>,
    val isRirState: MutableState<Boolean>,
    val flagState: MutableState<Boolean>,
    val nameState: MutableState<String?>,
    val validState: MutableState<Boolean>,
    val originalType: WorkoutEffortType,
    val originalName: String?
) : (WorkoutEffortType, String?) -> Unit {

    override fun invoke(effort: WorkoutEffortType, text: String?) {
        if (typeState.readEffort() != effort) {
            typeState.value = effort
        }

        val pair = effort.toPair()
        AnimatedFieldHelper.applyEffortInput(
            pair,
            text,
            EffortValidationUpdate(
                originalName = originalName,
                originalType = originalType,
                switchState = isRirState,
                flagState = flagState,
                nameState = nameState,
                typeState = typeState,
                validState = validState
            )
        )
    }
}
