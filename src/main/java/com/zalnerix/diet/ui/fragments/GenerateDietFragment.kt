package com.zalnerix.diet.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.proyecto.easyfitmx.R
import app.diet.viewmodel.DietMenuViewModel
import app.ui.callbacks.ScreenCallback
import app.ui.clicks.ClickDispatcher
import click.handler.ViewClickListener
import databinding.FragmentGenerateDietBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/** A new diet for a member without one: the member's weight, filled with the last weighing's (ScreenCallback kind 12). */
class GenerateDietFragment : Fragment() {

    lateinit var binding: FragmentGenerateDietBinding

    val viewModel: DietMenuViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGenerateDietBinding.inflate(inflater, container)
        binding.btnGenerateDiet.setOnClickListener(ClickDispatcher(11, this))
        binding.btnClose.setOnClickListener(ViewClickListener(7, this))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.currentWeight.observe(viewLifecycleOwner, ScreenCallback(12, this))
        viewModel.loadCurrentWeight()
    }

    /**
     * Asks the centre for a diet at the weight entered (app/ui/clicks kind 11); an entry that is
     * no weight is refused on the field. Once the centre has answered, the screen closes.
     */
    fun generateDiet() {
        val weight = binding.etWeight.text.toString().replace(',', '.').toDoubleOrNull()
        if (weight == null) {
            binding.tilWeight.error = getString(R.string.txt_weight)
            return
        }
        binding.progressBar.visibility = View.VISIBLE
        viewModel.today.observe(viewLifecycleOwner) { today ->
            binding.progressBar.visibility = View.GONE
            if (today != null) activity?.finish()
        }
        viewModel.generateDiet(weight)
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
