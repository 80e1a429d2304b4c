package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.navArgs
import addreplace.AddOrReplaceSportViewModel
import com.zalnerix.common.entities.api.training.series.BraroVia
import databinding.AddOrReplaceSportBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/** A sport's detail, from which it is added to a session or replaces one of its activities. */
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
        return binding.root
    }
}
