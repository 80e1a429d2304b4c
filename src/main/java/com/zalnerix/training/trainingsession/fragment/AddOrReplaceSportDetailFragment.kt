package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.navArgs
import addreplace.AddOrReplaceSportViewModel
import app.args.ClickHandler
import click.handler.ViewClickListener
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.training.series.BraroVia
import databinding.AddOrReplaceSportBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A sport's detail, from which it is added to a session (with how long and how far, and notes) or
 * replaces one of its activities: its button is ClickHandler 3, its back ViewClickListener 25.
 */
class AddOrReplaceSportDetailFragment : Fragment() {

    lateinit var binding: AddOrReplaceSportBinding

    val args: AddOrReplaceSportDetailFragmentArgs by navArgs()

    val viewModel: AddOrReplaceSportViewModel by viewModel()

    /** The series the member entered for the sport. */
    @JvmField val braroViaData = MutableLiveData<BraroVia>()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddOrReplaceSportBinding.inflate(layoutInflater)
        binding.tvName.text = args.sport.name
        // The form's own name is a new sport's (the calendar's log).
        binding.etName.visibility = View.GONE
        binding.btnSave.setOnClickListener(ClickHandler(3, this))
        binding.toolbar.toolbarBinding.ivBack.setOnClickListener(ViewClickListener(25, this))
        braroViaData.value = serie()
        binding.etDuration.doAfterTextChanged { braroViaData.value = serie() }
        binding.etDistance.doAfterTextChanged { braroViaData.value = serie() }
        return binding.root
    }

    /** A kept sport closes the screen; otherwise the form shows again. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.replaceResult.observe(viewLifecycleOwner) { kept ->
            if (kept == true) {
                activity?.finish()
            } else {
                binding.loadingLayout.visibility = View.GONE
                binding.layoutButtonAddOrReplace.visibility = View.VISIBLE
                Toast.makeText(requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** The minutes and metres entered. */
    private fun serie() = BraroVia(
        datePerformed = "", distance = binding.etDistance.text.toString().toIntOrNull() ?: 0,
        duration = (binding.etDuration.text.toString().toIntOrNull() ?: 0) * 60, id = 0, idDetail = 0,
        load = 0, weight = 0.0, numberRepetition = "", numberSeries = 1, pulse = 0, rest = 0, rhythm = 0
    )
}
