/*
 * Shows a list of weight measures in a RecyclerView and lets the user delete one after a
 * confirmation dialog. loadWeightHistory shows the loader and asks the view model for weights. The
 * measures observer then builds a fresh adapter from the list, chart data and settings. The delete
 * result observer either reloads or shows the list again. The three observers are attached in
 * onViewCreated and detached in onDestroyView, so binding is always inflated before any emission
 * reaches them.
 */
package com.zalnerix.healthtest.ui.fragments.weiginghistory

import app.healthtest.adapters.OnPositionSelectedListener
import app.healthtest.adapters.WeightHistoryAdapter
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
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.healthtest.WeightUnitData
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetailsType
import databinding.FragmentWeigingHistoryBinding
import dialogs.ResultDialogFragment
import interfaces.HeaderTestHolder
import listeners.WeightTypeListener
import navargs.WeigingHistoryFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodels.WeightHistoryViewModel

class WeigingHistoryFragment : Fragment(), WeightTypeListener<Int> {

    /**
     * Assigned in onCreateView, and every observer and listener here uses it, so none of them may
     * run before the view is inflated.
     */
    internal lateinit var binding: FragmentWeigingHistoryBinding
    private lateinit var navController: NavController
    internal val navArgs: WeigingHistoryFragmentArgs by navArgs()
    /**
     * Holds the adapter in use. It is replaced on every measures emission and read by
     * loadWeightHistory for the tab to keep, so it stays null until the first list arrives.
     */
    internal var selectedMeasure: WeightHistoryAdapter? = null
    private val weightHistoryViewModel: WeightHistoryViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_Health_AnalisisCorporal", null)
    }

    override fun onBackPressed() {
        // Only acts while this fragment is the current destination, so a back press after
        // navigating elsewhere does not jump to settings.
        navController.currentDestination?.let { destination ->
            if (destination.id == R.id.weiging_history_fragment) {
                navController.navigate(R.id.nav_to_settings)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWeigingHistoryBinding.inflate(inflater)

        // Binds the stored settings into the layout; the same settings object is later passed to
        // each adapter.
        binding.viewModel = getViewModel().repository.settings.get()

        return binding.root

    }

    override fun onDestroyView() {
        getViewModel().status.removeObserver(statusObserver)
        getViewModel().measures.removeObserver(measuresObserver)
        getViewModel().deleteResult.removeObserver(resultObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.setHasFixedSize(true)
        // The observers are tied to viewLifecycleOwner. loadWeightHistory runs last, so the first
        // measures emission finds the layout manager and all three observers already in place.
        getViewModel().status.observe(viewLifecycleOwner, statusObserver)
        getViewModel().measures.observe(viewLifecycleOwner, measuresObserver)
        getViewModel().deleteResult.observe(viewLifecycleOwner, resultObserver)
        loadWeightHistory()
    }

    /**
     * Only drives the loader; the recycler's visibility is left to the measures and delete result
     * observers.
     */
    private val statusObserver = Observer<Boolean> { isLoading ->
        binding.loading.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
    private val measuresObserver = Observer<ArrayList<WeightUnitData>> { measures ->
        binding.loading.visibility = View.GONE
        binding.recycler.visibility = View.VISIBLE
        // A new adapter is built for each list instead of updating the old one. The header learns
        // whether the list is empty and gets this fragment as its listener, e.g. an empty list
        // yields a header flagged as empty.
        selectedMeasure = WeightHistoryAdapter(
            measures, getViewModel().type, HeaderTestHolder(navArgs.title, measures.isEmpty(), this),
            getViewModel().chartData, deleteDialogListener, getViewModel().repository.settings.get(), getViewModel().mainColor
        )
        binding.recycler.adapter = selectedMeasure
    }
    private val resultObserver = Observer<Boolean> { deleted ->
        if (deleted) loadWeightHistory() else {
            binding.loading.visibility = View.GONE
            binding.recycler.visibility = View.VISIBLE
        }
    }

    // Pide confirmación antes de borrar la medida de la posición indicada
    internal val deleteDialogListener = object : OnPositionSelectedListener {
        // position comes from the adapter and reaches the view model's delete call unchanged, but
        // only if the user confirms; choosing no does nothing here.
        override fun onPositionSelected(position: Int) {
            val resultData = ResultData().apply {
                title = getString(R.string.txt_warning)
                subtitle = getString(R.string.txt_delete_measure)
                type = TypeResultScreen.DOUBLE_BUTTON_TEXT
                text1 = getString(R.string.txt_info_delete_measure)
                level = LevelResultScreen.WARNING
                textButton1 = getString(R.string.btn_txt_yes)
                textButton2 = getString(R.string.btn_txt_no)
                listener1 = object : ResultDialogFragment.ConfirmClickListener {
                    override fun onConfirm() {
                        // The list stays hidden behind the loader until the reload's measures
                        // emission, or a failed delete result, shows it again.
                        binding.recycler.visibility = View.GONE
                        binding.loading.visibility = View.VISIBLE
                        weightHistoryViewModel.deleteWeightMeasure(position)
                    }
                }
            }
            val dialog = ResultDialogFragment().apply {
                this.resultData = resultData
            }
            dialog.show(parentFragmentManager, "DELETE_SCALE_DIALOG")
        }
    }

    fun getViewModel(): WeightHistoryViewModel {
        return weightHistoryViewModel
    }

    override fun onWeightTypeSelected(clickType: Int) {
        // clickType indexes WeightDataDetailsType in declaration order, so it must lie between 0
        // and the number of values minus one, or the lookup throws; e.g. 0 picks the first
        // declared type.
        getViewModel().selectDetailsType(WeightDataDetailsType.values()[clickType], requireContext())
    }

    override fun finishHostActivity() {
        activity?.finish()
    }

    /**
     * Refresh requests from the header reuse the normal load path, so the tab currently chosen is
     * kept.
     */
    override fun refresh() = loadWeightHistory()

    private fun loadWeightHistory() {
        binding.loading.visibility = View.VISIBLE
        // On the first load no adapter exists yet, so the tab passed is null. After that it is the
        // tab last chosen in the current adapter.
        getViewModel().loadWeights(selectedMeasure?.selectedTab, requireContext())
    }
}
