/*
 * Lists the member's nutritional analyses. The binding gets the settings' primary colour, and
 * onViewCreated observes results through ScreenCallback kind 16 before loading
 * NUTRITIONAL_ANALYSIS, so no result is missed. Back and finishHostActivity both close the
 * activity, refresh loads again, and a selected weight type is ignored.
 */
package com.zalnerix.healthtest.ui.fragments.nutritionalanalysis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.callbacks.ScreenCallback
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import databinding.FragmentNutritionalAnalysisBinding
import listeners.WeightTypeListener
import navargs.WeigingHistoryFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodels.HealthTestViewModel

/** The member's nutritional analyses, listed by ScreenCallback kind 16; a tapped one opens its document. */
class NutritionalAnalysisFragment : Fragment(), WeightTypeListener<String> {

    lateinit var binding: FragmentNutritionalAnalysisBinding

    val viewModel: HealthTestViewModel by viewModel()

    /** The test's title. */
    val args: WeigingHistoryFragmentArgs
        get() = WeigingHistoryFragmentArgs.fromBundle(requireArguments())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNutritionalAnalysisBinding.inflate(inflater, container)
        // Set before the view is returned, so the layout is bound with the primary colour from the
        // start.
        binding.mainColor = viewModel.settingsRepository.colors.primaryColor()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvNutritionalAnalysis.layoutManager = LinearLayoutManager(requireContext())
        // The observer is bound to the view's lifecycle and is attached again whenever the view is
        // recreated.
        viewModel.results.observe(viewLifecycleOwner, ScreenCallback(16, this))
        viewModel.load(ProfileTabCustomizationType.NUTRITIONAL_ANALYSIS)
    }

    override fun onBackPressed() {
        activity?.finish()
    }

    override fun onWeightTypeSelected(clickType: String) {}

    /**
     * Reloads the same type; the new list arrives through the same observer.
     */
    override fun refresh() = viewModel.load(ProfileTabCustomizationType.NUTRITIONAL_ANALYSIS)

    override fun finishHostActivity() {
        activity?.finish()
    }
}
