package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of AddOrReplaceExerciseFragment: where its pick goes ([navigation]). */
class AddOrReplaceExerciseFragmentArgs(@JvmField val navigation: Int) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddOrReplaceExerciseFragmentArgs = AddOrReplaceExerciseFragmentArgs(bundle.getInt("navigation"))
    }
}
