/*
 * Shows a weight reading received through navigation arguments and reacts to saving it. Koin
 * builds the view model from the bascule data in those arguments. onViewCreated wires the header
 * chart's left button to go back and its right button to the view model's savePopUpRegisterWeight,
 * and sends the records button to the graph screen. Two LiveData observers do the rest: one feeds
 * the details list into the pager adapter, and the other reloads the details after a successful
 * save and shows a result dialog. For bascule readings, the weight, muscle and fat views are
 * filled straight from the arguments before the details are requested.
 */
package com.zalnerix.health.ui.fragments

import adapters.WeightPagerAdapter
import androidx.activity.fromKilogramsToPounds
import androidx.activity.roundDecimals
import androidx.activity.toDecimalString
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import bascule.WeightDetailsViewModel
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetails
import com.zalnerix.common.entities.uimodel.health.weight.WeightDetailsType
import databinding.FragmentWeightDetailsBinding
import kotlin.math.roundToInt
import app.health.ui.WeightDetailsConfirmListener
import app.health.ui.WeightDetailsDismissListener
import app.health.ui.WeightDetailsFragmentArgs
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import dialogs.ResultDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class WeightDetailsFragment : Fragment() {

    private lateinit var binding: FragmentWeightDetailsBinding

    /**
     * navArgs is declared below, but this delegate first reads it when viewModel is used in
     * onCreateView, and by then the arguments are available.
     */
    internal val viewModel: WeightDetailsViewModel by viewModel {
        parametersOf(navArgs.basculeWeightData)
    }

    lateinit var navController: NavController
    /**
     * The adapter is reassigned on every emission. pagerAdapter is created in onViewCreated before
     * this observer is registered, so it is initialised whenever this runs.
     */
    private val basculeObserver = Observer<List<WeightDataDetails>> { weightDetails ->
        pagerAdapter.submitList(weightDetails)
        binding.rvWeightDetails.adapter = pagerAdapter
    }
    /**
     * After a successful save, the details are reloaded so the list shows the new record, and the
     * result dialog shows: its button shows the details again, its close ends the weighing.
     */
    private val detailsObserver = Observer<Boolean> { isSaved ->
        if (isSaved) {
            viewModel.getDetails()
        }
        val resultData = ResultData().apply {
            level = if (isSaved) LevelResultScreen.SUCCESS else LevelResultScreen.ERROR
            title = getString(if (isSaved) R.string.txt_weight_saved else R.string.txt_weight_not_saved)
            // On failure both actions are null, so the dialog gets no confirm or close handler.
            listener1 = if (isSaved) WeightDetailsConfirmListener(this@WeightDetailsFragment) else null
            closeAction = if (isSaved) WeightDetailsDismissListener(this@WeightDetailsFragment) else null
        }
        ResultDialogFragment().apply { this.resultData = resultData }.show(childFragmentManager, "WEIGHT_DETAILS_RESULT")
    }
    private val navArgs by navArgs<WeightDetailsFragmentArgs>()

    internal lateinit var pagerAdapter: WeightPagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated with the fragment's own layoutInflater and no parent. The
        // colours are binding variables read once from the settings.
        binding = FragmentWeightDetailsBinding
            .inflate(layoutInflater)
            .apply {
                primaryColor = viewModel.settingsRepository.colors.getPrimaryColor()
                secondaryColor = viewModel.settingsRepository.colors.getSecondaryColor()
            }
        return binding.root
    }

    override fun onDestroyView() {
        // Both observers were registered with viewLifecycleOwner, so they are also dropped when
        // the view lifecycle ends. These calls remove them explicitly first.
        viewModel.detailsLiveData.removeObserver(basculeObserver)
        viewModel.saveResultLiveData.removeObserver(detailsObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)
        pagerAdapter = WeightPagerAdapter(
            childFragmentManager,
            viewModel.settingsRepository.colors.getPrimaryColor()
        )

        binding.horizontalChart.setOnClickLeftListener {
            navController.navigateUp()
        }

        binding.horizontalChart.setOnClickRightListener {
            viewModel.savePopUpRegisterWeight()
        }

        binding.rvWeightDetails.layoutManager = LinearLayoutManager(requireContext())
        binding.rvWeightDetails.setHasFixedSize(true)

        binding.btnSeeWeightRecords.setOnClickListener {
            navController.navigate(
                R.id.weightGraphFragment,
                WeightGraphFragmentArgs(navArgs.weightDetailsType).toBundle()
            )
        }

        viewModel.detailsLiveData.observe(viewLifecycleOwner, basculeObserver)
        viewModel.saveResultLiveData.observe(viewLifecycleOwner, detailsObserver)

        if (navArgs.weightDetailsType == WeightDetailsType.BASCULE) {
            navArgs.basculeWeightData?.let { basculeWeightData ->
                // Weight is shown in pounds unless the user's length unit is centimetres
                val measureKg = if (viewModel.settingsRepository.getRegionalSettings().centimetersText != "cm") {
                    basculeWeightData.weight.fromKilogramsToPounds().toFloat()
                } else {
                    basculeWeightData.weight
                }
                val valueParsed =
                    "${roundDecimals(2, measureKg).toDecimalString()} ${viewModel.settingsRepository.getRegionalSettings().kilogramsText}"
                binding.tvWeight.text = valueParsed

                // This uses the kilogram weight, not the converted display value, so the result
                // does not depend on units: 28 muscle over 70 weight gives 40. A zero weight makes
                // the quotient infinite or NaN, and roundToInt throws on NaN.
                val muscleMassPercentage = (basculeWeightData.muscleMass * 100 / basculeWeightData.weight).roundToInt()

                binding.progressBarMuscle.progress = muscleMassPercentage

                binding.tvKgsVsIdeal.text = getString(R.string.txt_weight_good_job)

                // The fat bar's value includes the muscle share: body fat 22.4 with 40 percent
                // muscle gives 22 + 40 = 62.
                binding.progressBarFat.progress =
                    basculeWeightData.bodyFat.roundToInt() + muscleMassPercentage
            }
        }

        // Only bascule readings request the details list here. For other types the list stays
        // empty until a successful save calls getDetails.
        if (navArgs.weightDetailsType == WeightDetailsType.BASCULE) {
            viewModel.getDetails()
        }
    }

    companion object {
        const val argsIndex = 0
    }
}
