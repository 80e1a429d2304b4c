/*
 * Lists the questionnaires the view model loads. The view is a RecyclerView built in code, and
 * each list the view model emits replaces its adapter with a QuestionnaireListAdapter, which also
 * gets the NavController.
 */
package com.zalnerix.questionnaires.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel
import questionnaire.QuestionnaireListAdapter
import questionnaire.QuestionnaireViewModel

/** The member's questionnaires, from the centre's server. */
class SelectQuestionnairesFragment : Fragment() {

    private val viewModel: QuestionnaireViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            // Android saves a view's state only when it has an id, so this id lets the list keep
            // its scroll position across recreation.
            id = com.proyecto.easyfitmx.R.id.recycler_view
            layoutManager = LinearLayoutManager(context)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The emitted list is copied into a new ArrayList, so later changes to the emitted list do
        // not reach the adapter.
        viewModel.questionnaires.observe(viewLifecycleOwner) { list ->
            (view as RecyclerView).adapter = QuestionnaireListAdapter(ArrayList(list), findNavController())
        }
        // Loading starts after the observer is attached.
        viewModel.loadQuestionnaires()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
