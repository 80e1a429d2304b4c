package com.zalnerix.healthtest.ui.fragments.cooper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import databinding.FragmentCooperTestBinding
import listeners.WeightTypeListener
import navargs.WeigingHistoryFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodels.HealthTestViewModel

/**
 * The member's Cooper tests. It loads them; their list (CooperTestAdapter) is built from the
 * view model's results by the merged dispatcher ScreenCallback kind 15, which observes them once
 * the dispatchers are in the build: until then the screen waits.
 */
class CooperTestFragment : Fragment(), WeightTypeListener<String> {

    lateinit var binding: FragmentCooperTestBinding
    val viewModel: HealthTestViewModel by viewModel()

    /** The test's title. */
    val args: WeigingHistoryFragmentArgs
        get() = WeigingHistoryFragmentArgs.fromBundle(requireArguments())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCooperTestBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvCooperTest.layoutManager = LinearLayoutManager(requireContext())
        viewModel.load(ProfileTabCustomizationType.COOPER_TEST)
    }

    override fun onBackPressed() {
        activity?.finish()
    }

    override fun onWeightTypeSelected(clickType: String) {}

    override fun refresh() = viewModel.load(ProfileTabCustomizationType.COOPER_TEST)

    override fun finishHostActivity() {
        activity?.finish()
    }
}
