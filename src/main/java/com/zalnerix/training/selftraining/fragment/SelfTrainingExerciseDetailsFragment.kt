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
import app.args.CallbackHandler
import app.args.ResultCallback
import app.navigation2.SelfTrainingSessionArgs
import app.training.adapter.BraroViaAdapter
import callbacks.ActionsCallback
import com.zalnerix.common.entities.api.training.series.BraroVia
import com.zalnerix.training.selftraining.viewmodel.SelfTrainingViewModel
import databinding.SelfTrainingListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * An exercise of a self-training routine with its series (BraroViaAdapter, greyed: the routine is
 * not the member's yet), from which the member also assigns the routine.
 */
class SelfTrainingExerciseDetailsFragment : Fragment(), ActionsCallback {

    lateinit var binding: SelfTrainingListBinding

    lateinit var navController: NavController

    val args: SelfTrainingSessionArgs by navArgs()

    val viewModel: SelfTrainingViewModel by viewModel()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SelfTrainingListBinding.inflate(layoutInflater)
        binding.recyclerSelfTrainingContent.layoutManager = LinearLayoutManager(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = findNavController()
        viewModel.confirmAssign.observe(viewLifecycleOwner, CallbackHandler(1, this))
        viewModel.assigned.observe(viewLifecycleOwner, ResultCallback(2, this))
        val exercise = args.exercise ?: return
        viewModel.series.observe(viewLifecycleOwner) { data ->
            val settings = viewModel.settingsRepository
            binding.recyclerSelfTrainingContent.adapter = BraroViaAdapter(
                args.label, data, exercise, this, settings.getRegionalSettings(), settings.timeZone(),
                settings.colors.primaryColor(), settings.colors.accentColor()
            )
        }
        viewModel.loadSeries(exercise)
    }

    /** The series are not editable here. */
    override fun onChanged(braroVia: BraroVia) = Unit

    /** A series is added once the routine is the member's: the screen asks to assign it. */
    override fun addBraroVia() {
        viewModel.confirmAssign.value = true
    }

    /** A series is removed once the routine is the member's: the screen asks to assign it. */
    override fun removeSerie() {
        viewModel.confirmAssign.value = true
    }

    /** The member confirmed: the routine is assigned. */
    fun assignRoutine() {
        binding.layoutLoading.visibility = View.VISIBLE
        viewModel.assign(args.id)
    }
}
