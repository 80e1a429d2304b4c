package com.zalnerix.diet.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.diet.viewmodel.DietMenuViewModel
import app.ui.callbacks.ScreenCallback
import databinding.FragmentGenerateDietBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/** A new diet for a member without one: the member's weight, filled with the last weighing's (ScreenCallback kind 12). */
class GenerateDietFragment : Fragment() {

    lateinit var binding: FragmentGenerateDietBinding

    val viewModel: DietMenuViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGenerateDietBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.currentWeight.observe(viewLifecycleOwner, ScreenCallback(12, this))
        viewModel.loadCurrentWeight()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
