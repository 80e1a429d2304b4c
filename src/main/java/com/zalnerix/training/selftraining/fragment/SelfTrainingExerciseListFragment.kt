package com.zalnerix.training.selftraining.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.zalnerix.training.selftraining.viewmodel.SelfTrainingViewModel
import databinding.SelfTrainingListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/** A self-training session's exercises. */
class SelfTrainingExerciseListFragment : Fragment() {

    lateinit var binding: SelfTrainingListBinding

    val args: SelfTrainingExerciseListFragmentArgs by navArgs()

    val viewModel: SelfTrainingViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SelfTrainingListBinding.inflate(layoutInflater)
        return binding.root
    }
}
