package com.zalnerix.training.selftraining.fragment

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.training.Session

/** The arguments of SelfTrainingExerciseListFragment: the routine's session whose exercises it lists. */
data class SelfTrainingExerciseListFragmentArgs(val routine: Session) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelfTrainingExerciseListFragmentArgs =
            SelfTrainingExerciseListFragmentArgs(bundle.getSerializable("routine") as Session)
    }
}
