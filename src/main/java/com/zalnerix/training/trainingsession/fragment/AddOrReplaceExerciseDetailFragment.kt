package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import databinding.ExerciseDetailBinding

/** One exercise's detail, from which it is added to a session or replaces one of its exercises. */
class AddOrReplaceExerciseDetailFragment : Fragment() {

    lateinit var binding: ExerciseDetailBinding

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ExerciseDetailBinding.inflate(layoutInflater)
        return binding.root
    }
}
