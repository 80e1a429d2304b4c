package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.navArgs
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import databinding.AddOrReplaceExerciseBinding
import loading.LoadingUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import settings.SettingsRepository
import training.adapters.ExerciseSelectionAdapter
import training.adapters.FilterExerciseAdapter

/** The exercises from which one is added to a session or replaces one of its exercises. */
class AddOrReplaceExerciseFragment : Fragment() {

    lateinit var binding: AddOrReplaceExerciseBinding

    val args: AddOrReplaceExerciseFragmentArgs by navArgs()

    val viewModel: ExercisesViewModel by viewModel()

    /** The list shown for a filter that lists exercises, and the one for a filter of filters. */
    @JvmField var exerciseAdapter: ExerciseSelectionAdapter? = null
    @JvmField var filterAdapter: FilterExerciseAdapter? = null

    /** The wait shown while the session's change is sent. */
    var loadingUtil: LoadingUtil? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddOrReplaceExerciseBinding.inflate(layoutInflater)
        return binding.root
    }

    /** A new list starts from its top. */
    fun onElementsLoaded() {
        binding.recyclerView.scrollToPosition(0)
    }

    fun hideLoading() {
        loadingUtil?.hide()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /** The centre's settings the rows are shown with, and the filter's elements once they come. */
    class ExercisesViewModel(@JvmField val repository: SettingsRepository) : ViewModel() {
        val elements = MutableLiveData<ElementsToAddOrReplace?>()
    }
}
