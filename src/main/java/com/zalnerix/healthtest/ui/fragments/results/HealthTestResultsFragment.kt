/*
 * Reads the "type" argument as a ProfileTabCustomizationType name and loads that test's results.
 * When the results arrive, show picks the list's adapter from their runtime class and puts the
 * "title" argument in its header. Any result, even one it cannot show, hides the progress bar and
 * reveals the list. Back and finish close the activity, refresh loads the same type again, and a
 * selected exercise goes to the view model.
 */
package com.zalnerix.healthtest.ui.fragments.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.healthtest.adapters.FitQuestAdapter
import app.healthtest.adapters.FlexibilityAdapter
import app.healthtest.adapters.ParQAdapter
import app.healthtest.adapters.RockportTestAdapter
import app.healthtest.adapters.StrengthAdapter
import app.healthtest.adapters.Vo2TestAdapter
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.healthtest.ParQ11Question
import com.zalnerix.common.entities.api.healthtest.flexibility.FlexibilityTestData
import com.zalnerix.common.entities.api.healthtest.rockportTest.RockportTestData
import com.zalnerix.common.entities.api.healthtest.vo2test.V02TestData
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import com.zalnerix.common.entities.uimodel.healthtest.FitQuestData
import interfaces.HeaderTestData
import interfaces.HeaderTestHolder
import listeners.WeightTypeListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import repositories.PersonalData
import strengthdata.StrengthTestData
import viewmodels.HealthTestViewModel

/**
 * The results of a Rockport, VO2, flexibility, strength, PAR-Q or FitQuest test (its "type"
 * argument), under its "title", in the test's own list.
 */
class HealthTestResultsFragment : Fragment(), WeightTypeListener<String> {

    private val viewModel: HealthTestViewModel by viewModel()
    private val personalData: PersonalData by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_health_test_results, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.rv_health_test).layoutManager = LinearLayoutManager(requireContext())
        viewModel.results.observe(viewLifecycleOwner) { show(it) }
        // The "type" must be an enum constant's name, as HealthTestActivity passes with type.name.
        // A missing or unknown name throws here.
        viewModel.load(ProfileTabCustomizationType.valueOf(requireArguments().getString("type")!!))
    }

    /**
     * One LiveData carries every kind of test, so the adapter is chosen by type check on the
     * value.
     */
    private fun show(results: Any?) {
        val list = requireView().findViewById<RecyclerView>(R.id.rv_health_test)
        requireView().findViewById<View>(R.id.progress_bar).visibility = View.GONE
        // A missing title shows as empty text.
        val title = requireArguments().getString("title").orEmpty()
        // Supplies the unit labels (centimetres, kilograms) that the flexibility and strength
        // lists show.
        val units = viewModel.settingsRepository.getRegionalConfiguration()
        // Each header gets the title, this fragment as its listener and whether there are no
        // tests. PAR-Q results arrive as an array: the header goes first, then only the
        // ParQ11Question items. FitQuest has no header.
        list.adapter = when (results) {
            is RockportTestData -> RockportTestAdapter(HeaderTestData(title, this, results.tests.isEmpty(), viewModel.chartOf(results)), results)
            is V02TestData -> Vo2TestAdapter(HeaderTestData(title, this, results.isEmpty(), viewModel.chartOf(results)), results)
            is FlexibilityTestData -> FlexibilityAdapter(
                units.centimetersText, personalData.getData()?.gender ?: 0, viewModel.usesImperialUnits(),
                HeaderTestData(title, this, results.tests.isEmpty(), viewModel.chartOf(results)), results
            )
            is StrengthTestData -> StrengthAdapter(
                viewModel.usesImperialUnits(), units.kilogramsText, HeaderTestHolder(title, results.items.isNullOrEmpty(), this), results
            )
            is Array<*> -> ParQAdapter(arrayListOf<Any>(HeaderTestData(title, this, results.isEmpty(), null)).apply { addAll(results.filterIsInstance<ParQ11Question>()) })
            is FitQuestData -> FitQuestAdapter(results)
            else -> {
                // A null result or a type not listed here ends in this branch, leaving the list
                // with no adapter.
                Toast.makeText(context, R.string.txt_generic_error_message, Toast.LENGTH_LONG).show()
                null
            }
        }
        // The list is shown even when the adapter is null.
        list.visibility = View.VISIBLE
    }

    override fun onBackPressed() {
        activity?.finish()
    }

    /**
     * Uses the same argument as onViewCreated, so the same rule applies: a missing or unknown name
     * throws.
     */
    override fun refresh() = viewModel.load(ProfileTabCustomizationType.valueOf(requireArguments().getString("type")!!))

    override fun onWeightTypeSelected(clickType: String) {
        // The clicked exercise is passed to the view model unchanged.
        viewModel.selectExercise(clickType)
    }

    override fun finishHostActivity() {
        activity?.finish()
    }
}
