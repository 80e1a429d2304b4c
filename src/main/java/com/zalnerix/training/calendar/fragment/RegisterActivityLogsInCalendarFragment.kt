/*
 * Shows either a list of sports or a list of the sport centre's classes for the date in navArgs,
 * and sends the user's choice on to the register-details screen. onViewCreated stores the
 * sub-filter in elementsToAddOrReplace, and each resume asks WorkoutBasicData for the matching
 * list. When filterSelectedLiveData emits, activityListener builds a fresh
 * ActivitiesAndSportsAdapter and gives it this fragment as its ExerciseAction callback. The
 * adapter's callbacks either enable the continue button or navigate straight to details, and each
 * of the three navigations carries navArgs.filterId and navArgs.date.
 */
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
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.api.training.addreplace.Sport
import com.zalnerix.common.entities.uimodel.training.ElementsSelectedToAddOrReplace
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import com.zalnerix.common.entities.uimodel.training.RegisterInCalendarDetailsData
import calendar.RegisterActivityLogsInCalendarFragmentDirections
import calendar.RegisterLogsInCalendarArgs
import databinding.RegisterLogsBinding
import app.training.ExerciseAction
import calendarviewmodel.WorkoutBasicData
import calendarviewmodel.ActivityViewModel
import training.adapters.ActivitiesAndSportsAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RegisterActivityLogsInCalendarFragment : Fragment(),
    ExerciseAction {
    lateinit var binding: RegisterLogsBinding
    private var adapter: ActivitiesAndSportsAdapter? = null
    private lateinit var navController: NavController
    private val elementsToAddOrReplace = ElementsToAddOrReplace()
    /**
     * Koin builds this view model with the elementsToAddOrReplace instance passed as a definition
     * parameter.
     */
    private val registerViewModel: WorkoutBasicData by viewModel {
        parametersOf(elementsToAddOrReplace)
    }
    private val activityViewModel: ActivityViewModel by viewModel()
    private val navArgs: RegisterLogsInCalendarArgs by navArgs()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // apiUrl and token are data-binding variables taken from the session in ActivityViewModel,
        // and they are set only once, when the view is inflated.
        binding = RegisterLogsBinding.inflate(layoutInflater).apply {
            apiUrl = activityViewModel.userSession.apiUrl.api
            token = activityViewModel.userSession.apiUrl.token
        }
        return binding.root
    }
    override fun onDestroyView() {
        registerViewModel.filterSelectedLiveData.removeObserver(activityListener)
        activityViewModel.elementsSelectedToAddOrReplaceLiveData.removeObserver(
            selectedActivitiesObserver
        )
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the list for navArgs.filterId with no name filter every time the screen resumes.
        registerViewModel.getActivitiesAndSports(navArgs.filterId, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        // Clears the adapter left from a previous view, so onSelectionChanged does nothing until
        // activityListener builds a new adapter for this view.
        adapter = null
        binding.rvRegisterLog.setHasFixedSize(true)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.rvRegisterLog.layoutManager = linearLayoutManager
        elementsToAddOrReplace.filterExerciseControl.apply {
            subFilterId = navArgs.filterId
            // Sub-filter 13 is the sports list and gets the sport title; every other id, such as
            // 14 from the type screen, gets the centre-classes title.
            txtSubFilter = if (navArgs.filterId == 13) {
                getString(R.string.txt_filter_sport)
            } else {
                getString(R.string.txt_sport_center_classes)
            }
        }
        // Both observers are bound to viewLifecycleOwner, so they stop receiving updates once the
        // view is destroyed.
        registerViewModel.filterSelectedLiveData.observe(viewLifecycleOwner, activityListener)
        activityViewModel.elementsSelectedToAddOrReplaceLiveData
            .observe(viewLifecycleOwner, selectedActivitiesObserver)

        // The continue button opens details without a specific activity or sport, passing only the
        // sub-filter and the date; onSelectionChanged decides whether the button is enabled.
        binding.btnReplaceActivity.setOnClickListener {
            val navigateToDetails =
                RegisterActivityLogsInCalendarFragmentDirections.actionToRegisterLogsInCalendarDetailsFragment(
                    RegisterInCalendarDetailsData(
                        navArgs.filterId,
                        date = navArgs.date
                    )
                )
            // Navigates only while the current destination still owns this action. After a first
            // navigation the destination has changed, so a repeated tap is ignored instead of
            // making navigate throw.
            if (navController.currentDestination
                    ?.getAction(R.id.action_to_register_logs_in_calendar_details_fragment) != null
            ) {
                navController.navigate(navigateToDetails)
            }
        }
    }
    /**
     * Finishes the whole hosting activity, not just this fragment.
     */
    override fun onCloseClicked() {
        activity?.finish()
    }

    /**
     * Sub-filter 13 needs at least one sport selected; any other id (the centre's classes) needs at
     * least one activity.
     */
    override fun onSelectionChanged() {
        // Filter 13 lists sports, any other the center's activities
        val isEnabled = if (elementsToAddOrReplace.filterExerciseControl.subFilterId == 13) {
            elementsToAddOrReplace.elementsSelectedToAddOrReplace.sportsSelected.isNotEmpty()
        } else {
                elementsToAddOrReplace.elementsSelectedToAddOrReplace.activitiesSelected.isNotEmpty()
        }
        binding.btnReplaceActivity.isEnabled = isEnabled
        // Rebinds the rows from position 1 onward so they show the new selection, and leaves row 0
        // untouched.
        adapter?.let { it.notifyItemRangeChanged(1, it.itemCount) }
    }

    /**
     * Opens details for the tapped activity, which may be null and is passed on unchanged.
     */
    override fun onActivitySelected(activity: Activity?) {
        val navigateToDetails =
            RegisterActivityLogsInCalendarFragmentDirections.actionToRegisterLogsInCalendarDetailsFragment(
                RegisterInCalendarDetailsData(
                    navArgs.filterId,
                    activity,
                    date = navArgs.date
                )
            )
        if (navController.currentDestination
                ?.getAction(R.id.action_to_register_logs_in_calendar_details_fragment) != null
        ) {
            navController.navigate(navigateToDetails)
        }
    }
    /**
     * Works like onActivitySelected but fills the sport argument by name and leaves out the
     * activity argument.
     */
    override fun onSportSelected(sport: Sport?) {
        val navigateToDetails =
            RegisterActivityLogsInCalendarFragmentDirections.actionToRegisterLogsInCalendarDetailsFragment(
                RegisterInCalendarDetailsData(
                    navArgs.filterId,
                    date = navArgs.date,
                    sport = sport
                )
            )
        if (navController.currentDestination
                ?.getAction(R.id.action_to_register_logs_in_calendar_details_fragment) != null
        ) {
            navController.navigate(navigateToDetails)
        }
    }

    /**
     * Reloads the list for the chosen sub-filter and optional name filter through the same view
     * model call that onResume uses.
     */
    override fun onSubFilterSelected(
        position: Int,
        subFilterId: Int,
        filterActivityName: String?
    ) {
        registerViewModel.getActivitiesAndSports(subFilterId, filterActivityName)
    }

    /**
     * Objective filters have no effect on this screen.
     */
    override fun onObjectiveFilterSelected(
        exercisesObjectiveFilterItem: ExercisesObjectiveFilterItem?
    ) = Unit

    /**
     * Kept as fields so onDestroyView removes the exact instances that onViewCreated registered.
     */
    private val activityListener = Observer<List<Activity>> {
        // Builds a new adapter on every emission instead of updating the old one. It reads
        // registerViewModel.activitiesAndSports rather than the emitted list, and it is given the
        // same selection object that onSelectionChanged reads.
        adapter = ActivitiesAndSportsAdapter(
            registerViewModel.activitiesAndSports,
            elementsToAddOrReplace.elementsSelectedToAddOrReplace,
            this
        )
        binding.rvRegisterLog.adapter = adapter
    }

    private val selectedActivitiesObserver = Observer<ElementsSelectedToAddOrReplace> {

    }
}
