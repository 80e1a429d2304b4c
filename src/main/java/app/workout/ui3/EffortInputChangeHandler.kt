/*
 * Applies an edited effort value given as a (flag, text) pair: the text always goes into
 * nameState, a flag is passed to writeFlag on isRirState, and validState is recomputed against the
 * original name and type. The flag is forced to true when a RATE_OF_PERCEIVE_EFFORT value is over
 * 10 or is not a number.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType

class EffortInputChangeHandler(
    val originalName: String?,
    val originalType: WorkoutEffortType,
    val isRirState: MutableState<Boolean>,
    val nameState: MutableState<String?>,
    val typeState: MutableState<WorkoutEffortType?>,
    val validState: MutableState<Boolean>
) : (Pair<Boolean, String?>) -> Unit {

    override fun invoke(pair: Pair<Boolean, String?>) {
        val newName = pair.second
        val rirFlag = pair.first

        // Empty or blank text keeps the caller's flag and, when no type is set yet, defaults the
        // type to REPS_IN_RESERVE.
        if (newName.isNullOrBlank()) {
            isRirState.writeFlag(rirFlag)
            nameState.value = newName
            val effort = typeState.readEffort() ?: WorkoutEffortType.REPS_IN_RESERVE
            typeState.value = effort
        } else {
            try {
                // The number is checked only under RATE_OF_PERCEIVE_EFFORT; for example "12" is
                // over 10 and forces the flag to true, while "8" keeps the caller's flag.
                if (typeState.readEffort() == WorkoutEffortType.RATE_OF_PERCEIVE_EFFORT) {
                    if (newName.toInt() > 10) {
                        isRirState.writeFlag(true)
                        nameState.value = newName
                        val effort = typeState.value ?: WorkoutEffortType.REPS_IN_RESERVE
                        typeState.value = effort
                    } else {
                        isRirState.writeFlag(rirFlag)
                        nameState.value = newName
                    }
                } else {
                    isRirState.writeFlag(rirFlag)
                    nameState.value = newName
                }
            } catch (ex: Exception) {
                isRirState.writeFlag(true)
                nameState.value = newName
                val effort = typeState.readEffort() ?: WorkoutEffortType.REPS_IN_RESERVE
                typeState.value = effort
            }
        }

        // Compares the state written above with the constructor's originals; a true isRirState
        // makes the result false whatever changed.
        val nameChanged = originalName != nameState.value
        val typeChanged = typeState.readEffort() != originalType
        val hasChange = (nameChanged || typeChanged) && !isRirState.value
        validState.value = hasChange
    }
}
