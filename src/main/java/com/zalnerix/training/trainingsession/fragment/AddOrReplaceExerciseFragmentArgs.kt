package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData

/**
 * The arguments of AddOrReplaceExerciseFragment, AddOrReplaceAction's: where its pick goes
 * ([navigation], the action's mode: 0 added to the session of [basicData], 1 in place of its
 * exercise).
 */
class AddOrReplaceExerciseFragmentArgs(@JvmField val navigation: Int, @JvmField val basicData: AddOrReplaceBasicData) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): AddOrReplaceExerciseFragmentArgs = AddOrReplaceExerciseFragmentArgs(
            bundle.getInt("mode"),
            bundle.getSerializable("basicData") as AddOrReplaceBasicData
        )
    }
}
