package com.zalnerix.training.trainingsession.fragment

import androidx.fragment.app.Fragment
import loading.LoadingUtil

/** The exercises from which one is added to a session or replaces one of its exercises. */
class AddOrReplaceExerciseFragment : Fragment() {

    /** The wait shown while the session's change is sent. */
    var loadingUtil: LoadingUtil? = null

    fun hideLoading() {
        loadingUtil?.hide()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
