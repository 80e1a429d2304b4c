/*
 * Builds a SubmitBlockData from three text states and three type states and passes it to onSubmit.
 * Each text is trimmed, and null stays null. Each type is kept only when its paired text is not
 * blank, falling back to getType(0) when its state is null.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType

class SubmitBlockAction(
    val name: String?,
    val orderIndex: Int,
    val onSubmit: (SubmitBlockData) -> Unit,
    val nameState: MutableState<String?>,
    val repsState: MutableState<String?>,
    val rirState: MutableState<String?>,
    val volumeState: MutableState<WorkoutVolumenType?>,
    val intensityState: MutableState<WorkoutIntensityType?>,
    val effortState: MutableState<WorkoutEffortType?>
) : () -> Unit {

    override fun invoke() {
        val nameValue = nameState.value
        val trimmedName = nameValue?.trim()

        val repsValue = repsState.value
        val trimmedReps = repsValue?.trim()

        val rirValue = rirState.value
        val trimmedRir = rirValue?.trim()

        // Blankness is tested on the raw value, so "  " gives a null volume while trimmedName is
        // "" and is still submitted.
        val volume = if (nameState.value.isNullOrBlank()) {
            null
        } else {
            volumeState.value ?: WorkoutVolumenType.getType(0)
        }

        val intensity = if (repsState.value.isNullOrBlank()) {
            null
        } else {
            intensityState.value
                ?: WorkoutIntensityType.getType(0)
        }

        val effort = if (rirState.value.isNullOrBlank()) {
            null
        } else {
            effortState.value
                ?: WorkoutEffortType.getType(0)
        }

        // name and orderIndex are fixed at construction. The trimmed reps text goes to reps and
        // the trimmed rir text to reps2, and intensity is sent as weightWanted.
        onSubmit(
            SubmitBlockData(
                blockName = name,
                order = orderIndex,
                rec = trimmedName,
                volumen = volume,
                reps = trimmedReps,
                weightWanted = intensity,
                reps2 = trimmedRir,
                effort = effort
            )
        )
    }
}
