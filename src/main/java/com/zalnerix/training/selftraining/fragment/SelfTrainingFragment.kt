package com.zalnerix.training.selftraining.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.training.adapter.BookingWorkoutViewModel
import app.training.adapter.SelfTrainingAdapter
import com.zalnerix.common.entities.api.selftraining.Template
import com.zalnerix.training.selftraining.viewmodel.SelfTrainingViewModel
import databinding.SelfTrainingBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Self-training: the routine templates by objective. A template's tap opens nothing yet: a template
 * carries no id, and no graph holds the self-training screens.
 */
class SelfTrainingFragment : Fragment(), BookingWorkoutViewModel {

    lateinit var binding: SelfTrainingBinding

    /** Set when the templates arrive; its rows are replaced when other ones come. */
    @JvmField var adapter: SelfTrainingAdapter? = null

    val viewModel: SelfTrainingViewModel by viewModel()

    companion object {
        const val INITIAL_INDEX = 0
        const val CLASS_INIT = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SelfTrainingBinding.inflate(layoutInflater)
        binding.recyclerSelfTraining.layoutManager = LinearLayoutManager(requireContext())
        return binding.root
    }

    override fun onTemplateClicked(template: Template) = Unit
}
