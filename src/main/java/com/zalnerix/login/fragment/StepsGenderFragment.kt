package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.clicks.ClickDispatcher
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.proyecto.easyfitmx.R
import databinding.FragmentStepsGenderBinding
import org.koin.android.ext.android.inject
import app.callbacks2.StepsGenderState
import config.AgeBounds

class StepsGenderFragment : Fragment() {

    val genderViewModel: StepsGenderState by navArgs()
    lateinit var navController: NavController
    lateinit var binding: FragmentStepsGenderBinding
    val genderDataProvider: AgeBounds by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragmentStepsGenderBinding = FragmentStepsGenderBinding.inflate(layoutInflater, container, false)
        binding = fragmentStepsGenderBinding
        val genderDataProvider = genderDataProvider
        // genderDataProvider supplies the primary and secondary colours set on the binding.
        fragmentStepsGenderBinding.setPrimaryColor(genderDataProvider.primaryColor())
        binding.setSecondaryColor(genderDataProvider.secondaryColor())
        return binding.root
    }

    /**
     * Called immediately after [.onCreateView]
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     * @param view The View returned by [.onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        // parseBoolean is true only for "true" in any case. Any other resource text gives a
        // two-step flow.
        val completeRegister = java.lang.Boolean.parseBoolean(getString(R.string.complete_register))
        val totalSteps = if (completeRegister) 3 else 2
        // This screen is step 1: 1/3*100 = 33.33, truncated to 33; with two steps, 1/2*100 = 50.
        binding.progressBar.setProgress((1.toFloat() / totalSteps.toFloat() * 100).toInt())
        binding.header.headerDoubleTextBinding.tvTopText.setText(getString(R.string.txt_steps_sign_up, 1, totalSteps))
        binding.header.headerDoubleTextBinding.tvTitle.setText(getString(R.string.txt_are_you_gender))
        // Each choice writes its gender code (0 man, 1 woman, 2 other) onto the registerData
        // received in the arguments and passes it on with the centre; the man's is
        // app/clicks/ClickDispatcher kind 18.
        binding.btnMale.setOnClickListener(ClickDispatcher(18, this))
        binding.btnFemale.setOnClickListener { chooseGender(1) }
        binding.toolbar.toolbarBinding.ivBack.setOnClickListener {
            navController.popBackStack()
        }
        binding.btnOther.setOnClickListener { chooseGender(2) }
    }

    /**
     * The gender is written into registerData before the directions are built. Navigation runs
     * only while the current destination offers the action, so a second quick tap does nothing.
     */
    private fun chooseGender(gender: Int) {
        genderViewModel.registerData.gender = gender
        val eVar = StepsGenderFragmentDirections.actionStepsGenderToPass(genderViewModel.registerData, genderViewModel.centerInfo)
        if (navController.currentDestination?.getAction(R.id.action_steps_gender_to_steps_birthdate) != null) {
            navController.navigate(eVar)
        }
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0
    }
}
