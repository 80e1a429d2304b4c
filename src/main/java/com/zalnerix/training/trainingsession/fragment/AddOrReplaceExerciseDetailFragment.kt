package com.zalnerix.training.trainingsession.fragment

import androidx.fragment.app.Fragment

/** One exercise's detail, from which it is added to a session or replaces one of its exercises. */
class AddOrReplaceExerciseDetailFragment : Fragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
