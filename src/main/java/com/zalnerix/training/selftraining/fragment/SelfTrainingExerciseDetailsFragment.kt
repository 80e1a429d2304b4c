package com.zalnerix.training.selftraining.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.navigation2.SelfTrainingSessionArgs
import com.zalnerix.training.selftraining.viewmodel.SelfTrainingViewModel
import databinding.SelfTrainingListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/** An exercise of a self-training routine, from which the member also assigns the routine. */
class SelfTrainingExerciseDetailsFragment : Fragment() {

    lateinit var binding: SelfTrainingListBinding

    lateinit var navController: NavController

    val args: SelfTrainingSessionArgs by navArgs()

    val viewModel: SelfTrainingViewModel by viewModel()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SelfTrainingListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = findNavController()
    }

    /** The member confirmed: the routine is assigned. */
    fun assignRoutine() {
        binding.layoutLoading.visibility = View.VISIBLE
        viewModel.assign(args.id)
    }
}
