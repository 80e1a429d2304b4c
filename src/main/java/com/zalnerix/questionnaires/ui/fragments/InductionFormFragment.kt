/*
 * Asks whether the member wants the induction assistant. The yes and no buttons write true or
 * false into the view model's formResult, which a ScreenCallback built with 25 and this fragment
 * observes. The tasks are observed by a CallbackDispatcher built with 2 and this fragment.
 */
package com.zalnerix.questionnaires.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.callbacks2.CallbackDispatcher
import app.ui.callbacks.ScreenCallback
import com.proyecto.easyfitmx.R
import onboarding.InductionViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A new member's induction form: whether the member wants the induction assistant. The answer
 * (ScreenCallback kind 25) creates it, or leaves the induction.
 */
class InductionFormFragment : Fragment(R.layout.fragment_induction_form) {

    val viewModel: InductionViewModel by viewModel()

    /**
     * Looked up on each read, so the fragment must be inside a NavHost whenever it is read, or
     * findNavController throws.
     */
    val navController: NavController
        get() = findNavController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.formResult.observe(viewLifecycleOwner, ScreenCallback(25, this))
        viewModel.tasks.observe(viewLifecycleOwner, CallbackDispatcher(2, this))
        // The assignment runs on the main thread in the click listener and reaches formResult's
        // observers each time, so tapping the same button twice delivers the same answer twice.
        view.findViewById<View>(R.id.btn_yes).setOnClickListener { viewModel.formResult.value = true }
        view.findViewById<View>(R.id.btn_no).setOnClickListener { viewModel.formResult.value = false }
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
