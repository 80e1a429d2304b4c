package com.zalnerix.diet.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.diet.adapter.IntakeMenuListener
import app.diet.viewmodel.DietMenuViewModel
import app.ui.callbacks.ScreenCallback
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.diet.DietDay
import com.zalnerix.common.entities.api.diet.DietViewData
import databinding.FragmentDietBinding
import dietadapters.DietAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The member's diet (the "dietDay" its opener had, else the server's menu), shown by
 * ScreenCallback kind 10: a tab for a training day's diet and one for a rest day's, each with
 * its intakes; today's can be marked eaten.
 */
class DietFragment : Fragment(), IntakeMenuListener {

    lateinit var binding: FragmentDietBinding

    val viewModel: DietMenuViewModel by viewModel()

    /** The intakes whose menu is open. */
    val selectedIntakes = ArrayList<Int>()

    var dietAdapter: DietAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDietBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvIntakes.layoutManager = LinearLayoutManager(requireContext())
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.txt_training_day_diet))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.txt_rest_day_diet))
        viewModel.diet.observe(viewLifecycleOwner, ScreenCallback(10, this))
        @Suppress("DEPRECATION")
        viewModel.loadDiet(arguments?.getParcelable<DietViewData>("dietDay"))
    }

    fun showDietSummary(diet: DietDay) {
        binding.tvDietName.text = diet.name
        binding.tvDietKcal.text = getString(R.string.txt_kcal_value, diet.kcal)
    }

    /** The tab at [position]: a training day's diet (0) or a rest day's. */
    fun selectDiet(position: Int) {
        val menuDiet = viewModel.diet.value?.menuDiet ?: return
        val diet = if (position == 0) menuDiet.workoutDiet else menuDiet.restDiet
        selectedIntakes.clear()
        dietAdapter = DietAdapter(
            diet.intakes, menuDiet.date == SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()), this, selectedIntakes,
            viewModel.settingsRepository.colors.primaryColor(),
            viewModel.settingsRepository.colors.secondaryColor()
        )
        binding.rvIntakes.adapter = dietAdapter
        showDietSummary(diet)
    }

    override fun onMarkClick(mealIndex: Int) {
        binding.progressBar.visibility = View.VISIBLE
        viewModel.validateIntake(mealIndex)
    }
}
