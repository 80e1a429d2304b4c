package com.zalnerix.diet.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.diet.viewmodel.DietMenuViewModel
import app.ui.clicks.ClickDispatcher
import app.ui.callbacks.ScreenCallback
import databinding.FragmentDietLopdBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The diet's first step: asks whether the member has a diet today (ScreenCallback kind 11): with
 * one it goes on to the diet; without one, to a new diet when [args] allow it, else it says so.
 */
class DietLOPDFragment : Fragment() {

    /** Whether a member without a diet may generate one ("allowGenerateDiet", true by default). */
    data class Args(val allowGenerateDiet: Boolean)

    lateinit var binding: FragmentDietLopdBinding

    val viewModel: DietMenuViewModel by viewModel()

    val args: Args
        get() = Args(arguments?.getBoolean("allowGenerateDiet", true) ?: true)

    val navController: NavController
        get() = findNavController()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDietLopdBinding.inflate(inflater, container)
        binding.btnClose.setOnClickListener(ClickDispatcher(10, this))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.today.observe(viewLifecycleOwner, ScreenCallback(11, this))
        viewModel.loadToday()
    }

    fun showNoDiet(title: String, message: String) {
        binding.tvNoDietTitle.text = title
        binding.tvNoDietMessage.text = message
        binding.layoutNoDiet.visibility = View.VISIBLE
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
