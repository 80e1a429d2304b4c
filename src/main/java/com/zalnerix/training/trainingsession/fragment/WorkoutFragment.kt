/*
 * Shows one session of the member's routine, chosen by week and day, and reloads it each time the
 * screen resumes. sessionLiveData drives sessionObserver, which rebuilds WorkoutExerciseAdapter
 * over viewModel.sessionList. Deleting and cancelling an exercise go back to the view model.
 * Adding and replacing go to the add-or-replace flow through AddOrReplaceAction, carrying an
 * AddOrReplaceBasicData built from the loaded session. The lateinit fields are set in
 * onViewCreated, which the lifecycle runs before onResume reads them.
 */
package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.args.CallbackHandler
import app.args.ResultCallback
import app.callbacks.CallbackDispatcher
import app.training.addreplace.AddReplaceCallbacks
import app.training.showCancelExerciseDialog
import app.training.showDeleteExerciseDialog
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.Session
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import databinding.FragmentWorkoutBinding
import dialogs.PermissionMessage
import dialogs.RedeemActions
import dialogs.ResultDialogFragment
import listeners.ExerciseListener
import loading.LoadingUtil
import navargs.AddOrReplaceAction
import navargs.WorkoutDetailsArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import sessions.WorkoutViewModel
import training.adapters.WorkoutExerciseAdapter

/**
 * A session of the member's routine, opened from the sessions list: its exercises under the
 * session's header. An exercise opens its series; its menu replaces, deletes or cancels it, as
 * far as the centre lets members change their sessions.
 */
class WorkoutFragment : Fragment(), ExerciseListener {

    /**
     * numberWeek and numberDay pick the session; title, subtitle and urlWorkout are handed on to
     * the adapter's callbacks.
     */
    val args: WorkoutFragmentArgs by navArgs()
    val viewModel: WorkoutViewModel by viewModel()
    lateinit var binding: FragmentWorkoutBinding
    lateinit var loadingUtil: LoadingUtil
    @JvmField
    var exerciseAdapter: WorkoutExerciseAdapter? = null
    private lateinit var navController: NavController

    /**
     * Read from the centre data on every access, so each adapter build and each open of the
     * details sees the current permission.
     */
    private val canEditWorkout: Boolean
        get() = viewModel.settingsRepository.getCenterData().centerPermission.canMemberEditWorkout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated against the container but not attached to it; the fragment manager attaches the
        // returned root itself.
        binding = FragmentWorkoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        // The primary colour is read once and shared by the loading overlay and the refresh
        // spinner.
        val primaryColor = viewModel.settingsRepository.colors.primaryColor()
        loadingUtil = LoadingUtil(childFragmentManager, primaryColor)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.swipeRefresh.setColorSchemeColors(primaryColor)
        // The refresh reloads the session's week and day into the same list.
        binding.swipeRefresh.setOnRefreshListener(CallbackDispatcher(0, this))
        // All three observers are bound to viewLifecycleOwner, so a recreated view registers fresh
        // observers and no stale ones remain.
        viewModel.sessionLiveData.observe(viewLifecycleOwner, sessionObserver)
        viewModel.updatedExercise.observe(viewLifecycleOwner, CallbackHandler(4, this))
        viewModel.removedExercise.observe(viewLifecycleOwner, ResultCallback(7, this))
    }

    /** The session is asked for whenever it shows, so what was added or replaced meanwhile is in it. */
    override fun onResume() {
        super.onResume()
        // Each resume shows the loading overlay and requests the session again, for example after
        // returning from the add-or-replace activity.
        loadingUtil.show()
        viewModel.loadSession(args.numberWeek, args.numberDay)
    }

    /** Builds the list from the view model's exercises, which the adapter then changes in place. */
    private val sessionObserver: Observer<Session?> = Observer { session ->
        loadingUtil.hide()
        // The refresh spinner stops whether the load succeeded or failed.
        binding.swipeRefresh.isRefreshing = false
        // On a failed load only the toast shows; the adapter already attached, if any, stays in
        // place.
        if (session == null) {
            Toast.makeText(requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
            return@Observer
        }
        val colors = viewModel.settingsRepository.colors
        // A new adapter is built for every non-null session, and canEditWorkout is read again
        // here, three times.
        exerciseAdapter = WorkoutExerciseAdapter(
            canEditWorkout,
            AddReplaceCallbacks(args.title, args.subtitle, args.urlWorkout, null),
            viewModel.sessionList,
            this,
            viewModel.settingsRepository.getRegionalConfiguration(),
            canEditWorkout,
            !canEditWorkout,
            colors.primaryColor(),
            colors.secondaryColor()
        )
        binding.recyclerView.adapter = exerciseAdapter
    }

    /** Navigates only when the current destination offers the action. */
    private fun navigate(directions: NavDirections) {
        // NavController throws IllegalArgumentException for an action the current destination
        // lacks, for example on a second tap after the first navigation has already moved away.
        if (navController.currentDestination?.getAction(directions.actionId) != null) {
            navController.navigate(directions)
        }
    }

    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    override fun openWorkoutDetails(exercise: Exercise) {
        val arguments = WorkoutDetailsArgs(exercise, emptyArray(), isEditable = canEditWorkout).toBundle()
        // This is the same guard as navigate, written inline because this call passes an action id
        // and a bundle instead of NavDirections.
        if (navController.currentDestination?.getAction(R.id.action_to_workout_details) != null) {
            navController.navigate(R.id.action_to_workout_details, arguments)
        }
    }

    override fun confirmDelete(exercise: Exercise) {
        showDeleteExerciseDialog(
            requireContext(),
            childFragmentManager,
            object : ResultDialogFragment.ConfirmClickListener {
                override fun onConfirm() {
                    // Removal only happens on confirm; dismissing the dialog leaves the exercise
                    // untouched.
                    removeExercise(exercise)
                }
            }
        )
    }

    override fun openAddOrReplace(exercise: Exercise) {
        // Mode 1 replaces: the pick goes into the exercise's own part, and the exercise itself
        // travels in basicData.
        navigate(AddOrReplaceAction(1, basicData(exercise.idPartWorkout, exercise)))
    }

    /** The cancel dialog's options are the reasons 1 to 3. */
    override fun selectExercisePosition(exercise: Exercise) {
        showCancelExerciseDialog(
            requireContext(),
            childFragmentManager,
            object : ResultDialogFragment.OptionClickListener {
                override fun onOptionClick(option: Int) {
                    loadingUtil.show()
                    // Options are zero-based, so the first option sends reason 1 and the third
                    // sends reason 3.
                    viewModel.cancelExercise(exercise, option + 1)
                }
            }
        )
    }

    /** A new exercise goes to the session's main part. */
    override fun openAddExercise() {
        // Mode 0 adds, and no exercise is passed because nothing is being replaced.
        navigate(AddOrReplaceAction(0, basicData(3, null)))
    }

    override fun showNotEditableDialog() {
        RedeemActions().apply {
            message = PermissionMessage(
                getString(R.string.txt_not_edit_session_permission),
                getString(R.string.txt_ok)
            )
            color = viewModel.settingsRepository.colors.primaryColor()
        }.show(childFragmentManager, "NOT_EDITABLE_PRESSED_DIALOG")
    }

    override fun removeExercise(exercise: Exercise) {
        loadingUtil.show()
        // The outcome comes back through removedExercise, which ResultCallback 7 handles.
        viewModel.deleteExercise(exercise)
    }

    private fun basicData(idPartWorkout: Int, exercise: Exercise?) = AddOrReplaceBasicData(
        idWorkoutHeader = viewModel.sessionLiveData.value?.idWorkoutHeader ?: 0,
        idPartWorkout = idPartWorkout,
        sessionDay = args.numberDay,
        sessionWeek = args.numberWeek,
        exercise = exercise
    )

    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_INDEX = 0
    }
}
