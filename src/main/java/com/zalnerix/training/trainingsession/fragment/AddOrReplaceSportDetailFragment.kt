package com.zalnerix.training.trainingsession.fragment

import androidx.fragment.app.Fragment

/** A sport's detail, from which it is added to a session or replaces one of its activities. */
class AddOrReplaceSportDetailFragment : Fragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
