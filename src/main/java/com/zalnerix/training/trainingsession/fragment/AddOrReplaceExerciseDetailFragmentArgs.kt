package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData

/**
 * The exercise to put into the session: [mode] 0 adds it to the session of [workoutData], any
 * other puts it in place of [workoutData]'s exercise.
 */
class AddOrReplaceExerciseDetailFragmentArgs(
    @JvmField val mode: Int,
    @JvmField val exerciseItem: ExercisesObjectiveFilterItem,
    @JvmField val workoutData: AddOrReplaceBasicData
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): AddOrReplaceExerciseDetailFragmentArgs = AddOrReplaceExerciseDetailFragmentArgs(
            bundle.getInt("mode"),
            bundle.getSerializable("exerciseItem") as ExercisesObjectiveFilterItem,
            bundle.getSerializable("workoutData") as AddOrReplaceBasicData
        )
    }
}
