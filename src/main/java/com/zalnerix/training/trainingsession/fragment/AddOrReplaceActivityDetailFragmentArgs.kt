package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData

/**
 * The class to put into the session: [mode] 0 adds it to the part of [basicData], any other puts it
 * in place of [basicData]'s exercise.
 */
class AddOrReplaceActivityDetailFragmentArgs(
    @JvmField val mode: Int,
    @JvmField val activity: Activity,
    @JvmField val basicData: AddOrReplaceBasicData
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddOrReplaceActivityDetailFragmentArgs = AddOrReplaceActivityDetailFragmentArgs(
            bundle.getInt("mode"),
            bundle.getSerializable("activity") as Activity,
            bundle.getSerializable("basicData") as AddOrReplaceBasicData
        )
    }
}
