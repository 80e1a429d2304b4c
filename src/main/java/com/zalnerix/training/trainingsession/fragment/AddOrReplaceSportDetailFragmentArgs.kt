package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.training.addreplace.Sport
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData

/**
 * The sport to put into the session: [mode] 0 adds it to the part of [basicData], any other puts it
 * in place of [basicData]'s exercise.
 */
class AddOrReplaceSportDetailFragmentArgs(
    @JvmField val mode: Int,
    @JvmField val sport: Sport,
    @JvmField val basicData: AddOrReplaceBasicData
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddOrReplaceSportDetailFragmentArgs = AddOrReplaceSportDetailFragmentArgs(
            bundle.getInt("mode"),
            bundle.getSerializable("sport") as Sport,
            bundle.getSerializable("basicData") as AddOrReplaceBasicData
        )
    }
}
