/*
 * Lists the exercises of one session of a routine the member does not own yet. onViewCreated shows
 * the loading view, asks the view model for the exercises by the routine's workout header id, and
 * builds the adapter when the session arrives, joining the warm-up, main and calm-down parts in
 * that order. A null session shows the empty state and an error toast; tapping the empty state
 * goes through a click handler given this fragment. Opening an exercise navigates to its series
 * with the routine id read from the sessions screen's back stack entry, and every editing callback
 * does nothing.
 */
package com.zalnerix.training.selftraining.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.args.ClickHandler
import app.training.adapter.ExerciseListAdapter
import app.training.addreplace.AddReplaceCallbacks
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.training.selftraining.viewmodel.SelfTrainingViewModel
import databinding.SelfTrainingListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import trainingcallbacks.ExerciseListActions

/**
 * A self-training session's exercises (ExerciseListAdapter, its add row and options greyed: the
 * routine is not the member's yet); an exercise opens its series.
 */
class SelfTrainingExerciseListFragment : Fragment(), ExerciseListActions {

    lateinit var binding: SelfTrainingListBinding

    val args: SelfTrainingExerciseListFragmentArgs by navArgs()

    val viewModel: SelfTrainingViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SelfTrainingListBinding.inflate(layoutInflater)
        binding.recyclerSelfTrainingContent.layoutManager = LinearLayoutManager(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The loading view is hidden on any answer, null or not; on null the list keeps the
        // visibility it had.
        viewModel.session.observe(viewLifecycleOwner) { session ->
            binding.layoutLoading.visibility = View.GONE
            // A session that could not be had offers the retry (app/args/ClickHandler kind 2).
            binding.emptyState.visibility = if (session == null) View.VISIBLE else View.GONE
            if (session == null) {
                Toast.makeText(requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
                return@observe
            }
            binding.recyclerSelfTrainingContent.visibility = View.VISIBLE
            val settings = viewModel.settingsRepository
            // A new adapter is set for each session value; for example 2 warm-up, 5 main and 1
            // calm-down exercises give 8 exercises in that order, headed by the session number
            // through txt_sessions_enumerator.
            binding.recyclerSelfTrainingContent.adapter = ExerciseListAdapter(
                AddReplaceCallbacks(getString(R.string.txt_sessions_enumerator, session.numberSession), getString(R.string.txt_routine), null, null),
                ArrayList(session.warmUpPart + session.mainPart + session.calmDownPart), this,
                settings.getRegionalSettings(), settings.colors.primaryColor(), settings.colors.accentColor()
            )
        }
        binding.emptyState.setOnClickListener(ClickHandler(2, this))
        binding.layoutLoading.visibility = View.VISIBLE
        viewModel.loadExercises(args.routine.idWorkoutHeader)
    }

    /** The exercise's series, under the session's name, with the routine's id to assign it from there. */
    override fun openExercise(exercise: Exercise) {
        val navController = findNavController()
        // getBackStackEntry throws IllegalArgumentException when the sessions list is not on the
        // back stack; null arguments or a missing key give 0.
        val routine = navController.getBackStackEntry(R.id.self_training_list_sessions).arguments?.getInt("idWorkoutHeader") ?: 0
        // Checked first so that a tap once the current destination no longer has this action, as
        // after a first navigation, is ignored instead of throwing.
        if (navController.currentDestination?.getAction(R.id.action_to_self_training_exercise_details) != null) {
            navController.navigate(
                R.id.action_to_self_training_exercise_details,
                bundleOf("idWorkoutHeader" to routine, "exercise" to exercise, "label" to getString(R.string.txt_sessions_enumerator, args.routine.numberSession))
            )
        }
    }

    /**
     * Both row actions open the same series screen.
     */
    override fun openWorkoutDetails(exercise: Exercise) = openExercise(exercise)

    override fun onBackPressed() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    // The routine is not the member's: nothing of it changes here (its sessions' screen assigns it).
    override fun editExerciseList() = Unit
    override fun showExerciseOptions() = Unit
    override fun confirmDelete(exercise: Exercise) = Unit
    override fun openAddOrReplace(exercise: Exercise) = Unit
    override fun selectExercisePosition(exercise: Exercise) = Unit
    override fun openAddExercise() = Unit
    override fun showNotEditableDialog() = Unit
    override fun removeExercise(exercise: Exercise) = Unit
}
