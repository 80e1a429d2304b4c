package app.navigation2

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.training.Exercise

/**
 * The arguments of SelfTrainingSessionListFragment and SelfTrainingExerciseDetailsFragment: the
 * self-training routine (its sessions, or the [exercise] whose series show under [label]), whose
 * [id] RoutineActivity gives as "idWorkoutHeader".
 */
data class SelfTrainingSessionArgs(val id: Int, val exercise: Exercise? = null, val label: String = "") : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelfTrainingSessionArgs = SelfTrainingSessionArgs(
            bundle.getInt("idWorkoutHeader"), bundle.getSerializable("exercise") as Exercise?, bundle.getString("label").orEmpty()
        )
    }
}
