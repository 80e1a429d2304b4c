/*
 * Shows a member's workout sessions in a list fed by the shared view model. onResume hides the
 * list, shows the loading container and asks the view model to load the session resume. The
 * observer registered in onViewCreated then builds the adapter when the session list arrives. A
 * tap on a row looks up the session in the view model's sessionsResume by position and navigates
 * to the training list with its week, day, goal and image. Pull-to-refresh calls the same load.
 */
package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.training.sessions.MemberWorkoutSession
import databinding.SessionListBinding
import listeners.ExerciseActions
import org.koin.androidx.viewmodel.ext.android.viewModel
import training.adapters.SessionsAdapter
import viewmodels.WorkoutPresenter

class SessionsTrainingFragment : Fragment() {
    lateinit var binding: SessionListBinding
    val viewModel: WorkoutPresenter by viewModel()
    var sessionsAdapter: SessionsAdapter? = null
    private lateinit var navController: NavController

    val sessionListener = object : ExerciseActions {
        override fun onSessionClick(position: Int) {
            val sessionsResume = viewModel.sessionsResume.memberWorkoutResume
            // The row position indexes memberWorkoutSessions directly, so this relies on the
            // adapter listing sessions in that same order.
            val session = viewModel.sessionsResume.memberWorkoutSessions[position]
            try {
                // Navigate only when the current destination offers this action
                if (navController.currentDestination?.getAction(R.id.navigate_to_training_list) != null) {
                    navController.navigate(
                        resId = R.id.navigate_to_training_list,
                        args = bundleOf(
                            "title" to getString(R.string.txt_sessions_enumerator, session.numberSession),
                            "subtitle" to getString(R.string.txt_my_routine),
                            "objective" to sessionsResume.goal,
                            "numberWeek" to session.numberSessionWeek,
                            "numberDay" to session.numberSessionDay,
                            "urlWorkout" to sessionsResume.urlImageGoal,
                        )
                    )
                }
            } catch (e: Exception) {
                // A failed navigation is only reported to Crashlytics, so the tap has no visible
                // effect.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        override fun onClose() {
            // Finishes the whole hosting activity; it does nothing when the fragment is detached
            // and activity is null.
            activity?.finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            SessionListBinding.inflate(layoutInflater)
        // The loading value is read once at inflation, and the same field later supplies the
        // swipe-refresh colours.
        binding.loadingState = viewModel.uiState.loading.value
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the same observer instance registered in onViewCreated before the binding's
        // view goes away.
        viewModel.sessionResumeLiveData.removeObserver(resumeObserver)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        binding.apply {
            recyclerView.visibility = View.GONE
            container.visibility = View.VISIBLE
        }
        with(viewModel) {
            // Reloads on every resume, so returning from the training list fetches the sessions
            // again.
            loadSessionResume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        binding.apply {
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            viewModel.sessionResumeLiveData.observe(viewLifecycleOwner, resumeObserver)
            swipeRefresh.setOnRefreshListener {
                viewModel.loadSessionResume()
            }
            swipeRefresh.setColorSchemeColors(binding.loadingState)
        }
    }

    private val resumeObserver: Observer<List<MemberWorkoutSession>?> =
        Observer {
            if (!it.isNullOrEmpty()) {
                // numberSessionGlobal is 1-based and only the first session's value is used: 5
                // gives index 4, while null falls back to INITIAL_INDEX (0).
                val currentSessionIndex = it.first().numberSessionGlobal?.minus(1) ?: INITIAL_INDEX
                // Each emission builds a new adapter rather than updating the previous one.
                sessionsAdapter = SessionsAdapter(it, currentSessionIndex, sessionListener)
                binding.recyclerView.adapter = sessionsAdapter
                binding.recyclerView.scrollToPosition(currentSessionIndex)
                binding.recyclerView.visibility = View.VISIBLE
            }
            // This also runs for a null or empty list, stopping the spinner and hiding the
            // container while the list stays hidden from onResume.
            binding.swipeRefresh.isRefreshing = false
            binding.container.visibility = View.GONE
        }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
