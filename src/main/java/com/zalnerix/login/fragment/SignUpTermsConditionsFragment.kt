/*
 * Shows the sign-up terms screen and sends the registration. The registerData and centre come from
 * the navigation arguments, and the screen's colours come from the view model's theme. A next tap
 * shows the loader, writes both checkbox states into registerData and calls register. Two
 * observers on registrationResult then react to the outcome: one dismisses the loader, the other
 * navigates on or shows a toast. Both are attached in onViewCreated and removed in onDestroyView.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.api.register.Preference
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.Terms
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import databinding.FragmentSignInTermsConditionsBinding
import loading.LoadingUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import signup.TermsCheckedChangeListener
import signup.TermsConditionsState
import text.ColorResources
import viewmodel.ExerciseSetState

class SignUpTermsConditionsFragment : Fragment() {

    val signUpViewModel: ExerciseSetState by viewModel()
    val centerViewModel: TermsConditionsState by navArgs()
    /**
     * Fires on every emission, including null, so the loader closes whatever the outcome.
     */
    val registrationObserver = Observer<Any?> {
        pagerAdapter?.dismiss()
    }
    /**
     * A registration the server took goes on to the verify-e-mail screen; a refused one stays
     * here and says why.
     */
    val registeredObserver = Observer<ApiResult<Unit>?> { result ->
        when (result) {
            is ApiResult.Success -> navController.navigate(R.id.action_sign_up_terms_conditions_to_verify_email)
            is ApiResult.Failure -> Toast.makeText(
                requireContext(),
                getString(if (result.code == 409) R.string.txt_email_in_use else R.string.txt_connection_error),
                Toast.LENGTH_SHORT
            ).show()
            // A null result neither navigates nor toasts, though registrationObserver still
            // dismisses the loader.
            null -> Unit
        }
    }
    lateinit var navController: NavController
    lateinit var binding: FragmentSignInTermsConditionsBinding
    /**
     * This stays null until onViewCreated builds it, so the safe calls on it do nothing before
     * then.
     */
    var pagerAdapter: LoadingUtil? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragmentSignInTermsConditionsBinding =
            FragmentSignInTermsConditionsBinding.inflate(layoutInflater, container, false)
        binding = fragmentSignInTermsConditionsBinding
        // The primary colour goes to the included content layout as well as the outer binding, so
        // both are tinted.
        fragmentSignInTermsConditionsBinding.contentTermsConditions.setPrimaryColor(signUpViewModel.settingsRepository.theme.primaryColor())
        binding.setPrimaryColor(signUpViewModel.settingsRepository.theme.primaryColor())
        binding.setSecondaryColor(signUpViewModel.settingsRepository.theme.secondaryColor())
        val root = binding.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        signUpViewModel.registrationResult.removeObserver(registrationObserver)
        signUpViewModel.registrationResult.removeObserver(registeredObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        binding.contentTermsConditions.toolbar.toolbarBinding.ivBack.setOnClickListener {
            navController.popBackStack()
        }
        binding.contentTermsConditions.header.headerDoubleTextBinding.tvTopText.setText(getString(R.string.txt_now))
        binding.contentTermsConditions.header.headerDoubleTextBinding.tvTitle.setText(getString(R.string.txt_legal_roll))
        val text: AppCompatTextView = binding.contentTermsConditions.tvTermsConditionsGeneralMessage
        // Links the general terms message to the centre's publicLOPDUrl, drawn in the theme's
        // primary colour.
        ColorResources.setLinkedText(
            text,
            R.string.txt_terms_conditions_message_general,
            centerViewModel.center.publicLOPDUrl,
            signUpViewModel.settingsRepository.theme.primaryColor()
        )
        binding.contentTermsConditions.checkTerms.setOnCheckedChangeListener(TermsCheckedChangeListener(this))
        binding.btnNext.setOnClickListener { submitRegistration() }
        pagerAdapter = LoadingUtil(childFragmentManager, signUpViewModel.settingsRepository.theme.primaryColor())
        // Both observers are tied to viewLifecycleOwner, so they stop receiving results once this
        // view is destroyed.
        signUpViewModel.registrationResult.observe(viewLifecycleOwner, registrationObserver)
        signUpViewModel.registrationResult.observe(viewLifecycleOwner, registeredObserver)
    }

    fun submitRegistration() {
        // The loader is shown before the request and is dismissed only by registrationObserver
        // when a result arrives.
        pagerAdapter?.show()
        val termsAccepted = binding.contentTermsConditions.checkTerms.isChecked()
        val preferenceAccepted = binding.contentTermsConditions.checkPreferences.isChecked()
        val viewModel = signUpViewModel
        val registerData: RegisterData = centerViewModel.registerData
        // Both checkbox states are read at tap time. They replace any earlier terms and preference
        // on the argument's registerData, and that same object is passed to register.
        registerData.terms = Terms(termsAccepted)
        registerData.preference = Preference(preferenceAccepted)
        val center: CenterRegisterInfo = centerViewModel.center
        viewModel.register(registerData, center)
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0
    }
}
