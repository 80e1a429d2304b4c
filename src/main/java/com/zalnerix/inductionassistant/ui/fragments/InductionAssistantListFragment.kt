/*
 * Lists induction tasks as checked rows. onViewCreated gives the list a vertical layout manager,
 * observes the view model's tasks with a ScreenCallback built with 18 and this fragment, then asks
 * the view model to load them. showTasks takes the tasks as an array and installs the adapter that
 * draws them.
 */
package com.zalnerix.inductionassistant.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.ScreenCallback
import com.zalnerix.common.entities.api.onboarding.OnBoardingTask
import inductionassistant.InductionAssistantListBinding
import onboarding.InductionViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The induction assistant: the member's tasks, each marked when done (ScreenCallback kind 18). */
class InductionAssistantListFragment : Fragment() {

    lateinit var binding: InductionAssistantListBinding

    val viewModel: InductionViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is lateinit, so it must be set here before onViewCreated and showTasks touch
        // it.
        binding = InductionAssistantListBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvTasks.layoutManager = LinearLayoutManager(requireContext())
        viewModel.tasks.observe(viewLifecycleOwner, ScreenCallback(18, this))
        viewModel.loadTasks()
    }

    /**
     * Each call replaces the adapter, so the list shows exactly the array passed last; an empty
     * array shows no rows.
     */
    fun showTasks(tasks: Array<OnBoardingTask>) {
        binding.rvTasks.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = tasks.size

            // Every row inflates the platform's simple_list_item_checked layout, whose root is a
            // CheckedTextView, which the cast in onBindViewHolder relies on.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_checked, parent, false)
            ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as CheckedTextView).apply {
                    text = tasks[position].title
                    // The check mark mirrors isDone: a task with isDone true shows checked, any
                    // other unchecked.
                    isChecked = tasks[position].isDone
                }
            }
        }
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
