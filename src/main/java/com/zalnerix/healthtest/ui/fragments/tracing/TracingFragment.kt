/*
 * Shows the documents for the tracing tab as a list. The view model loads the tracing tab's
 * results, and each emission swaps in a new adapter built from the results, a header and the brand
 * colour. The fragment is passed into that header as its WeightTypeListener. Through that
 * listener, refresh repeats the same load and finishHostActivity closes the host activity.
 */
package com.zalnerix.healthtest.ui.fragments.tracing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.healthtest.adapters.DownloadTestAdapter
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.healthtest.DownloadTestData
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import interfaces.HeaderTestData
import listeners.WeightTypeListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import tracing.browser.CustomTabLauncher
import viewmodels.HealthTestViewModel

/** The documents of the member's follow-up; a tapped one opens in a custom tab (CustomTabLauncher). */
class TracingFragment : Fragment(), WeightTypeListener<String> {

    val viewModel: HealthTestViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_health_test_results, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.rv_health_test)
        list.layoutManager = LinearLayoutManager(requireContext())
        // Each emission hides the progress bar and builds a fresh adapter, so the list follows the
        // latest results; the nullable cast lets a null result through to the adapter as well.
        viewModel.results.observe(viewLifecycleOwner) { results ->
            val downloads = results as DownloadTestData?
            view.findViewById<View>(R.id.progress_bar).visibility = View.GONE
            // The title falls back to empty when the "title" argument is missing, though
            // requireArguments throws if there are no arguments at all; the third value is true
            // when downloads is null or empty.
            val header = HeaderTestData(requireArguments().getString("title").orEmpty(), this, downloads.isNullOrEmpty(), null)
            list.adapter = DownloadTestAdapter(header, downloads, CustomTabLauncher(this), viewModel.appSettings.brandColor.toArgb())
            list.visibility = View.VISIBLE
        }
        // The load starts after the observer is attached and is asked for the TRACING type, the
        // same one refresh uses.
        viewModel.load(ProfileTabCustomizationType.TRACING)
    }

    override fun onBackPressed() {
        activity?.finish()
    }

    /**
     * Weight-type clicks need no handling here.
     */
    override fun onWeightTypeSelected(clickType: String) {}

    override fun refresh() = viewModel.load(ProfileTabCustomizationType.TRACING)

    override fun finishHostActivity() {
        activity?.finish()
    }
}
