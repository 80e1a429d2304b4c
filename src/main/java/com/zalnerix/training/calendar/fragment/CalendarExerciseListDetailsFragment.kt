package com.zalnerix.training.calendar.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import training.adapters.WorkoutExerciseAdapter
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import com.zalnerix.common.entities.uimodel.training.WorkoutDetailsData
import databinding.CalendarExerciseListDetailsBinding
import dialogs.NotEditableDialogData
import dialogs.NotEditableDialogFragment
import dialogs.ResultDialogFragment
import app.training.ExerciseDialogs
import listeners.ExerciseListener
import loading.LoadingUtil
import navargs.AddOrReplaceAction
import app.args.ExerciseListDetailsArgs
import navargs.WorkoutDetailsAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.ActionState
import viewmodel.ExerciseListDetailsViewModel
import viewmodel.ExerciseState
import viewmodel.SessionState
import workout.WorkoutActions

/**
 * Read-only list of one calendar session's exercises, built from the nav args. Item callbacks lead
 * to the details, add/replace, reorder, delete and remove flows.
 */
class CalendarExerciseListDetailsFragment : Fragment(), ExerciseListener {

    private val args by navArgs<ExerciseListDetailsArgs>()
    private val viewModel: ExerciseListDetailsViewModel by viewModel()
    private lateinit var binding: CalendarExerciseListDetailsBinding
    private lateinit var navController: NavController

    lateinit var adapter: WorkoutExerciseAdapter
    lateinit var loadingUtil: LoadingUtil

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = CalendarExerciseListDetailsBinding.inflate(layoutInflater)
        binding.primaryColor = viewModel.config.colors.primaryColor()
        binding.accentColor = viewModel.config.colors.accentColor()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()

        loadingUtil = LoadingUtil(childFragmentManager, viewModel.config.colors.primaryColor())
        val workoutActions = WorkoutActions(
            title = getString(R.string.txt_sessions_enumerator, args.session.numberSession),
            subTitle = getString(R.string.txt_details),
            urlImage = args.urlImage,
            urlImageBackground = args.urlImageBackground
        )
        // Order matters: the warm-up, main and calm-down parts are concatenated so the list
        // follows the session's sequence.
        val exercises = arrayListOf<Exercise>().apply {
            addAll(args.session.warmUpPart)
            addAll(args.session.mainPart)
            addAll(args.session.calmDownPart)
        }
        // The list itself is not editable, but the teacher flags are on, so the listener callbacks
        // below can still fire.
        adapter = WorkoutExerciseAdapter(
            isEditable = false,
            actions = workoutActions,
            regionalConfig = viewModel.config.regionalConfig(),
            isTeacher = true,
            isTeacherEditable = true,
            primaryColor = viewModel.config.colors.primaryColor(),
            accentColor = viewModel.config.colors.accentColor(),
            items = exercises,
            listener = this
        )

        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.setHasFixedSize(true)
            recyclerView.adapter = adapter
            progressBar.visibility = View.GONE
            emptyMessage.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            swipeRefresh.isRefreshing = false
            // Pull-to-refresh reloads nothing; it only stops the spinner, and the list keeps the
            // items passed in.
            swipeRefresh.setOnRefreshListener { swipeRefresh.isRefreshing = false }
            swipeRefresh.setColorSchemeColors(viewModel.config.colors.primaryColor())

        }

        // Observers are tied to the view lifecycle, so no updates reach a destroyed binding while
        // the fragment sits on the back stack.
        viewModel.sessionData.observe(
            viewLifecycleOwner, sessionObserver
        )

        viewModel.exerciseData.observe(
            viewLifecycleOwner, exerciseObserver
        )

    }

    override fun onDestroyView() {
        viewModel.sessionData.removeObserver(sessionObserver)
        viewModel.exerciseData.removeObserver(exerciseObserver)
        super.onDestroyView()
    }

    /**
     * Back is handed to the host activity.
     */
    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    /**
     * Loading shows the overlay, and Error and Success dismiss it. Success scrolls to the top,
     * replaces the adapter items and rebinds the whole list.
     */
    private val sessionObserver: Observer<ActionState<SessionState>> = Observer {
        when (val data = it.getDataOrNull()) {
            is SessionState.Loading -> {
                loadingUtil.show()
            }
            is SessionState.Error -> {
                loadingUtil.dismiss()
            }
            is SessionState.Success -> {
                loadingUtil.dismiss()
                binding.recyclerView.smoothScrollToPosition(0)
                adapter.update(data.exercises)
                adapter.notifyDataSetChanged()
            }
            null -> {}
        }
    }

    private val exerciseObserver: Observer<ActionState<ExerciseState>> = Observer {
        when (val data = it.getDataOrNull()) {
            is ExerciseState.Loading -> {
                loadingUtil.show()
            }
            is ExerciseState.Error -> {

            }
            is ExerciseState.SuccessDeleted -> {
                // Nothing is shown when statusData is null. When it is present, its message must
                // be non-null.
                data.statusData?.let { status ->
                    Snackbar.make(
                        requireView(),
                        getString(status.message!!.getMessage()),
                        BaseTransientBottomBar.LENGTH_SHORT
                    ).setBackgroundTint(viewModel.config.colors.accentColor()).show()
                }
            }
            is ExerciseState.SuccessRemoved -> {
                data.statusData?.let { status ->
                    Snackbar.make(
                        requireView(),
                        getString(status.message!!.getMessage()),
                        BaseTransientBottomBar.LENGTH_SHORT
                    ).setBackgroundTint(viewModel.config.colors.accentColor()).show()
                }
            }
            null -> {}
        }
    }

    override fun openWorkoutDetails(exercise: Exercise) {
        val workoutDetailsData = WorkoutDetailsData(
            exercise = exercise,
            title = getString(R.string.txt_details),
            areTeacherActionsEnabled = false,
            isEditable = true,
            isNotificationEnabled = true
        )
        val action = WorkoutDetailsAction(
            workoutDetailsData
        )
        val currentNavigator = navController.currentDestination
        // Same guard as elsewhere: navigate only when the current destination declares the action,
        // so a second tap after navigating does not crash.
        if (currentNavigator?.getAction(R.id.action_to_workout_details) != null) {
            navController.navigate(action)
        }
    }

    override fun confirmDelete(exercise: Exercise) {
        ExerciseDialogs.showDeleteExerciseDialog(
            requireContext(),
            childFragmentManager,
            object : ResultDialogFragment.ConfirmClickListener {
                // Runs only after the user confirms; dismissing the dialog leaves the exercise
                // untouched.
                override fun onConfirm() {
                    loadingUtil.show()
                    viewModel.deleteExercise(exercise)
                }
            }
        )
    }

    override fun openAddOrReplace(exercise: Exercise) {
        val addOrReplaceBasicData = AddOrReplaceBasicData(
            idWorkoutHeader = args.session.idWorkoutHeader,
            idPartWorkout = exercise.idPartWorkout,
            sessionDay = args.session.numberSessionDay,
            sessionWeek = args.session.numberSessionWeek,
            exercise = exercise
        )
        val action = AddOrReplaceAction(
            1,
            addOrReplaceBasicData
        )
        val currentNavigator = navController.currentDestination
        if (currentNavigator?.getAction(R.id.action_to_add_or_replace_activity) != null) {
            navController.navigate(action)
        }
    }

    override fun selectExercisePosition(exercise: Exercise) {
        ExerciseDialogs.showCancelExerciseDialog(
            requireContext(),
            childFragmentManager,
            object : ResultDialogFragment.OptionClickListener {
                // The chosen option becomes a 1-based position: option 0 is sent as 1, and option
                // 2 as 3. The header id comes from the exercise, while week and day come from the
                // session args.
                override fun onOptionClick(option: Int) {
                    loadingUtil.show()
                    val idWorkoutHeader = exercise.idWorkoutHeader
                    val numberSessionWeek = args.session.numberSessionWeek
                    val numberSessionDay = args.session.numberSessionDay
                    // The dialog's option index is zero-based
                    viewModel.changeExercisePosition(
                        exercise,
                        idWorkoutHeader,
                        option + 1,
                        numberSessionWeek,
                        numberSessionDay
                    )

                }
            }
        )
    }

    override fun openAddExercise() {
        // Unlike openAddOrReplace, no exercise is passed and the part id is fixed rather than
        // taken from an exercise.
        val addOrReplaceBasicData = AddOrReplaceBasicData(
            idWorkoutHeader = args.session.idWorkoutHeader,
            idPartWorkout = 3,
            sessionDay = args.session.numberSessionDay,
            sessionWeek = args.session.numberSessionWeek,
        )
        val caldAction = AddOrReplaceAction(
            0,
            addOrReplaceBasicData
        )
        // The guard reads the actionId from the action it navigates with, so the checked and the
        // used action cannot differ.
        navController.currentDestination?.takeIf {
            it.getAction(caldAction.actionId) != null
        }?.let {
            navController.navigate(caldAction)
        }
    }

    override fun showNotEditableDialog() {
        val notEditableDialogData = NotEditableDialogData(
            messageText = getString(R.string.txt_not_edit_session_permission),
            buttonText = getString(R.string.txt_ok)
        )
        val primaryColor = viewModel.config.colors.primaryColor()
        NotEditableDialogFragment().apply {
            dialogData = notEditableDialogData
            this.primaryColor = primaryColor
        }.show(
            childFragmentManager,
            "NOT_EDITABLE_PRESSED_DIALOG"
        )
    }


    /**
     * Unlike confirmDelete, removal asks for no confirmation and starts the request at once.
     */
    override fun removeExercise(exercise: Exercise) {
        loadingUtil.show()
        viewModel.removeExercise(exercise)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
