package com.zalnerix.training.selftraining.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation2.SelfTrainingSessionArgs
import com.zalnerix.training.selftraining.viewmodel.SelfTrainingViewModel
import databinding.SelfTrainingListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/** A self-training routine's sessions, from which the member assigns the routine. */
class SelfTrainingSessionListFragment : Fragment() {

    lateinit var binding: SelfTrainingListBinding

    lateinit var navController: NavController

    @JvmField val args = navArgs<SelfTrainingSessionArgs>()

    val viewModel: SelfTrainingViewModel by viewModel()

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SelfTrainingListBinding.inflate(layoutInflater)
        binding.recyclerSelfTrainingContent.layoutManager = LinearLayoutManager(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = findNavController()
        binding.layoutButtonAssignRoutine.setOnClickListener {
            binding.layoutLoading.visibility = View.VISIBLE
            viewModel.confirmAssign.value = true
        }
        binding.layoutLoading.visibility = View.VISIBLE
        viewModel.load(args.value.id)
    }

    /** The member confirmed: the routine is assigned. */
    fun assignRoutine() {
        binding.layoutLoading.visibility = View.VISIBLE
        viewModel.assign(args.value.id)
    }
}
