package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.args.ResultCallback
import app.training.ExerciseAction
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.training.addreplace.ActivitiesAndSportsCenter
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.api.training.addreplace.Sport
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import databinding.AddOrReplaceExerciseBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import loading.LoadingUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import repository.TrainingRepository
import settings.SettingsRepository
import training.adapters.ExerciseSelectionAdapter
import training.adapters.FilterExerciseAdapter

/**
 * The exercises from which one is added to a session or replaces one of its exercises: first the
 * sub-filters (FilterExerciseAdapter), then a sub-filter's exercises, classes or sports
 * (ExerciseSelectionAdapter, ResultCallback 5 picks it); a pick opens its detail, and back goes
 * to the sub-filters again.
 */
class AddOrReplaceExerciseFragment : Fragment(), ExerciseAction {

    lateinit var binding: AddOrReplaceExerciseBinding

    val args: AddOrReplaceExerciseFragmentArgs by navArgs()

    val viewModel: ExercisesViewModel by viewModel()

    /** The list shown for a filter that lists exercises, and the one for a filter of filters. */
    @JvmField var exerciseAdapter: ExerciseSelectionAdapter? = null
    @JvmField var filterAdapter: FilterExerciseAdapter? = null

    /** The wait shown while the session's change is sent. */
    var loadingUtil: LoadingUtil? = null

    /** On while a sub-filter's list shows: back shows the sub-filters again. */
    private val backToSubFilters = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            isEnabled = false
            load(0, -1, "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddOrReplaceExerciseBinding.inflate(layoutInflater)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadingUtil = LoadingUtil(childFragmentManager, viewModel.repository.preferences.getAppColor())
        viewModel.elements.observe(viewLifecycleOwner, ResultCallback(5, this))
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backToSubFilters)
        load(0, -1, "")
    }

    private fun load(filterType: Int, subFilterId: Int, txtSubFilter: String) {
        loadingUtil?.show()
        viewModel.load(filterType, subFilterId, txtSubFilter)
    }

    /** A new list starts from its top. */
    fun onElementsLoaded() {
        binding.recyclerView.scrollToPosition(0)
    }

    fun hideLoading() {
        loadingUtil?.hide()
    }

    override fun onCloseClicked() {
        activity?.finish()
    }

    /** Nothing is picked in bulk here: a row's tap opens it. */
    override fun onSelectionChanged() = Unit

    /** The sub-filters 5 to 7 are the bank's exercises of that kind, the others the centre's classes (1) or sports (13). */
    override fun onSubFilterSelected(position: Int, subFilterId: Int, filterActivityName: String?) {
        backToSubFilters.isEnabled = true
        load(if (subFilterId in 5..7) subFilterId else 0, subFilterId, filterActivityName.orEmpty())
    }

    override fun onObjectiveFilterSelected(exercisesObjectiveFilterItem: ExercisesObjectiveFilterItem?) {
        open(R.id.action_to_add_or_replace_exercise_detail, "exerciseItem" to exercisesObjectiveFilterItem, "workoutData")
    }

    override fun onActivitySelected(activity: Activity?) {
        open(R.id.action_to_add_or_replace_activity_detail, "activity" to activity, "basicData")
    }

    override fun onSportSelected(sport: Sport?) {
        open(R.id.action_to_add_or_replace_sport_detail, "sport" to sport, "basicData")
    }

    /** Opens the pick's detail with this screen's mode and session (under [basicDataKey]). */
    private fun open(action: Int, element: Pair<String, Any?>, basicDataKey: String) {
        val navController = findNavController()
        if (navController.currentDestination?.getAction(action) != null) {
            navController.navigate(action, bundleOf("mode" to args.navigation, element, basicDataKey to args.basicData))
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The centre's settings the rows are shown with, and the filter's elements once they come:
     * one list whose filter and rows change, so the adapter shown keeps reading it; null when the
     * server could not give them.
     */
    class ExercisesViewModel(@JvmField val repository: SettingsRepository, private val training: TrainingRepository) : ViewModel() {
        val elements = MutableLiveData<ElementsToAddOrReplace?>()

        private val shown = ElementsToAddOrReplace()

        /** The request of the last filter asked for; an earlier one is dropped when a new one starts. */
        private var job: Job? = null

        /** Filter types 5 to 7 list the bank's exercises of that kind, 0 with a sub-filter the centre's classes or sports. */
        fun load(filterType: Int, subFilterId: Int, txtSubFilter: String) {
            shown.filterExerciseControl.filterType = filterType
            shown.filterExerciseControl.subFilterId = subFilterId
            shown.filterExerciseControl.txtSubFilter = txtSubFilter
            job?.cancel()
            job = viewModelScope.launch {
                elements.value = try {
                    shown.exercises = if (filterType in 5..7) training.getExercises(filterType) else emptyList()
                    shown.activitiesAndSports = if (filterType == 0 && subFilterId != -1) {
                        training.getActivitiesAndSports(subFilterId, null)
                    } else ActivitiesAndSportsCenter(emptyList(), emptyList())
                    shown
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    null
                }
            }
        }
    }
}
