package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.training.Exercise

/** The arguments of HistoricalSessionsFragment: the exercise whose past sessions it lists. */
class HistoricalSessionsFragmentArgs(@JvmField val exercise: Exercise) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HistoricalSessionsFragmentArgs =
            HistoricalSessionsFragmentArgs(bundle.getSerializable("exercise") as Exercise)
    }
}
