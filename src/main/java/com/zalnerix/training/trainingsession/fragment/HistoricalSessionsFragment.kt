/*
 * Lays out an exercise's past sessions as a vertical list. The nested view model carries the
 * settings repository the rows are styled with, plus a sessions LiveData.
 */
package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnerix.common.entities.api.training.historical.HistoricalSessionsList
import databinding.HistoricalSessionsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import settings.SettingsRepository

/** An exercise's past sessions. */
class HistoricalSessionsFragment : Fragment() {

    lateinit var binding: HistoricalSessionsBinding

    /**
     * Parsed on first read from the fragment's arguments, under the key exercise.
     */
    val args: HistoricalSessionsFragmentArgs by navArgs()

    val viewModel: HistoricalSessionsViewModel by viewModel()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HistoricalSessionsBinding.inflate(layoutInflater)
        // The layout manager is set at creation, so any adapter attached later lays its rows out
        // vertically.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        return binding.root
    }

    /** The centre's settings the rows are shown with, and the sessions once they come. */
    class HistoricalSessionsViewModel(@JvmField val settingsRepository: SettingsRepository) : ViewModel() {
        /**
         * Starts with no value, so observers receive nothing until one is set; null is also a
         * valid value of this type.
         */
        val sessions = MutableLiveData<HistoricalSessionsList?>()
    }
}
