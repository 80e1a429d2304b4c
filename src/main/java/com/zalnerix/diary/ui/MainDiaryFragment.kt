package com.zalnerix.diary.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.diary.viewmodel.MainDiaryViewModel
import app.ui.callbacks.ScreenCallback
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.diary.databinding.FragmentMainDiaryBinding
import diarycards.WeightCard
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The diary: its weight card and, before it, the member's active polls one by one (ScreenCallback
 * kind 9 shows each in its dialog); with none left, the diary goes on.
 */
class MainDiaryFragment : Fragment() {

    lateinit var binding: FragmentMainDiaryBinding

    val viewModel: MainDiaryViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMainDiaryBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        WeightCard(this, binding.weightCard, viewModel, viewModel.centerRepository).load()
        viewModel.poll.observe(viewLifecycleOwner, ScreenCallback(9, this))
        viewModel.loadPolls()
    }

    /** No poll to answer: the diary shows. */
    fun continueWithoutPoll() {
        binding.layoutLoading.visibility = View.GONE
    }

    fun hideComponent(component: DiaryComponentEnum) {
        when (component) {
            DiaryComponentEnum.WEIGHT -> binding.weightCard.root.visibility = View.GONE
        }
    }

    fun onPollAnswered(params: ParamsAnswerPoll) {
        binding.layoutLoading.visibility = View.VISIBLE
        viewModel.answerPoll(params)
    }

    fun onPollLeft(pollId: Int) = viewModel.nextPoll(pollId)
}
