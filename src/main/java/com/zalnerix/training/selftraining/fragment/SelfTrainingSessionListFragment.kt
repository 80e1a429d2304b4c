/*
 * Lists a self-training routine's sessions and lets the member assign that routine. onViewCreated
 * wires the view model's routine, confirmAssign and assigned LiveData to their handlers. It then
 * shows the loading layer and loads the routine whose id comes from the navigation arguments. The
 * assign button only sets confirmAssign; the request itself is sent later by assignRoutine, once
 * the member has confirmed.
 */
package com.zalnerix.training.selftraining.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.args.CallbackHandler
import click.handler.ViewClickListener
import app.args.ResultCallback
import app.callbacks2.CallbackDispatcher
import app.navigation2.SelfTrainingSessionArgs
import com.zalnerix.training.selftraining.viewmodel.SelfTrainingViewModel
import databinding.SelfTrainingListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/** A self-training routine's sessions, from which the member assigns the routine. */
class SelfTrainingSessionListFragment : Fragment() {

    lateinit var binding: SelfTrainingListBinding

    lateinit var navController: NavController

    /**
     * args holds the navArgs Lazy itself rather than delegating to it, so it is read through
     * args.value, and the bundle is parsed on that first read in onViewCreated.
     */
    @JvmField val args = navArgs<SelfTrainingSessionArgs>()

    val viewModel: SelfTrainingViewModel by viewModel()

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with the fragment's own layoutInflater rather than the inflater parameter, and
        // without the container.
        binding = SelfTrainingListBinding.inflate(layoutInflater)
        binding.recyclerSelfTrainingContent.layoutManager = LinearLayoutManager(requireContext())
        return binding.root
    }

    /**
     * The routine's sessions are CallbackHandler 2's, the question before assigning it ResultCallback
     * 3's, and the assignment app/callbacks2 10's (the member's training opens).
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set here rather than earlier because findNavController needs the fragment attached under
        // a NavHost.
        navController = findNavController()
        // routine has two observers on the same owner, so each new value reaches both; only the
        // second one reacts to null.
        viewModel.routine.observe(viewLifecycleOwner, CallbackHandler(2, this))
        // A routine that could not be had offers the retry (ViewClickListener kind 23).
        viewModel.routine.observe(viewLifecycleOwner) { if (it == null) binding.emptyState.visibility = View.VISIBLE }
        binding.emptyState.setOnClickListener(ViewClickListener(23, this))
        viewModel.confirmAssign.observe(viewLifecycleOwner, ResultCallback(3, this))
        viewModel.assigned.observe(viewLifecycleOwner, CallbackDispatcher(10, this) as Observer<Boolean>)
        // The loading layer goes up before the question is even answered. Setting value on the
        // main thread reaches ResultCallback 3's observer straight away.
        binding.layoutButtonAssignRoutine.setOnClickListener {
            binding.layoutLoading.visibility = View.VISIBLE
            viewModel.confirmAssign.value = true
        }
        // load posts the routine into routine, or null on any exception, and that null is what
        // makes emptyState visible.
        binding.layoutLoading.visibility = View.VISIBLE
        viewModel.load(args.value.id)
    }

    /** The member confirmed: the routine is assigned. */
    fun assignRoutine() {
        binding.layoutLoading.visibility = View.VISIBLE
        // assign sets assigned to true when the repository call returns and false on any
        // exception; CallbackDispatcher 10 reacts to either value.
        viewModel.assign(args.value.id)
    }
}
