package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import addreplace.AddOrReplaceSportViewModel
import app.args.ResultCallback
import app.ui.clicks.ClickDispatcher
import com.zalnerix.common.entities.api.training.series.BraroVia
import databinding.AddOrReplaceSportBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One of the centre's classes ([args]' activity) to put into a session: its name, how long and
 * how far, the observation, and the button (app/ui/clicks' default kind) that adds it or puts it
 * in place of the session's exercise; the server's answer is ResultCallback 4's.
 */
class AddOrReplaceActivityDetailFragment : Fragment() {

    @JvmField
    var binding: AddOrReplaceSportBinding? = null

    val args: AddOrReplaceActivityDetailFragmentArgs by navArgs()

    val viewModel: AddOrReplaceSportViewModel by viewModel()

    /** The class's series: the minutes and metres entered, read again at each save. */
    @JvmField
    val braroVia: Lazy<BraroVia> = object : Lazy<BraroVia> {
        override fun isInitialized() = true
        override val value: BraroVia get() {
            val form = binding!!
            return BraroVia(
                datePerformed = "", distance = form.etDistance.text.toString().toIntOrNull() ?: 0,
                duration = (form.etDuration.text.toString().toIntOrNull() ?: 0) * 60, id = 0, idDetail = 0,
                load = 0, weight = 0.0, numberRepetition = "", numberSeries = 1, pulse = 0, rest = 0, rhythm = 0
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AddOrReplaceSportBinding.inflate(layoutInflater)
        this.binding = binding
        binding.tvName.text = args.activity.name
        // The form's own name is a new sport's (the calendar's log); a class has its name.
        binding.etName.visibility = View.GONE
        binding.btnSave.setOnClickListener(ClickDispatcher(29, this)) // past 28: the default kind
        binding.toolbar.toolbarBinding.ivBack.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.replaceResult.observe(viewLifecycleOwner, ResultCallback(4, this))
    }

    /** The save's wait goes and the form shows again. */
    fun hideLoading() {
        binding?.loadingLayout?.visibility = View.GONE
        binding?.layoutButtonAddOrReplace?.visibility = View.VISIBLE
    }

    companion object {
        const val CLASS_INIT = 0
        const val DEFAULT_VALUE = 0
    }
}
