/*
 * Shows a post-registration screen that asks the user to verify their email. It offers a resend
 * button and checks the verification again whenever the screen returns to the foreground. The view
 * model provides theme colours, the user's name and email, a loading flag that drives a
 * LoadingUtil overlay, and message strings shown as toasts. Observers are registered against the
 * view lifecycle in onViewCreated and removed by instance in onDestroyView.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.proyecto.easyfitmx.R
import loading.LoadingUtil
import java.util.concurrent.atomic.AtomicBoolean
import org.koin.androidx.viewmodel.ext.android.viewModel
import databinding.FragmentVerifyEmailBinding
import viewmodel.VerifyViewModel

class VerifyEmailFragment : Fragment() {

    private val viewModel: VerifyViewModel by viewModel()
    private lateinit var binding: FragmentVerifyEmailBinding
    /**
     * Belongs to the fragment instance, not its view, so only the first resume after this fragment
     * is created is skipped. Every later resume, such as returning from another app or screen,
     * calls checkVerification.
     */
    private val isFirstResume = AtomicBoolean(true)
    private lateinit var pagerAdapter: LoadingUtil
    private lateinit var navController: NavController

    private val urlObserver = Observer<String> { message ->
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    private val stateObserver = Observer<Boolean> { isLoading ->
        if (isLoading) pagerAdapter.show() else pagerAdapter.hide()
    }

    companion object {
        const val UNSET_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentVerifyEmailBinding.inflate(layoutInflater, container, false)
        binding.primaryColor = viewModel.settings.theme.primaryColor()
        binding.secondaryColor = viewModel.settings.theme.secondaryColor()
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.stateLiveData.removeObserver(
            stateObserver,
        )
        viewModel.urlLiveData.removeObserver(
            urlObserver,
        )
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Evitar onResume inicial
        if (isFirstResume.get()) {
            isFirstResume.set(false)
        } else {
            viewModel.checkVerification()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        binding.toolbar.toolbarBinding.ivBack.setOnClickListener {
            navController.popBackStack()
        }
        binding.header.headerDoubleTextBinding.tvTitle.text = getString(R.string.txt_welcome_you)
        // Any exception from profile() falls back to an empty name, so the welcome text is still
        // formatted, just without a name.
        val name = try {
            viewModel.user.profile().name
        } catch (e: Exception) {
            ""
        }
        val email = viewModel.user.email()
        binding.welcomeText.text = getString(R.string.txt_thanks_to_register, name, email)
        binding.verifyText.text = getString(R.string.txt_need_verify_email)
        binding.spamText.text = getString(R.string.txt_review_spam)

        binding.resendButton.setOnClickListener { viewModel.resendVerificationEmail() }
        // Built before stateObserver is registered, because that observer calls show or hide on
        // this lateinit field.
        pagerAdapter = LoadingUtil(
            childFragmentManager,
            viewModel.settings.theme.primaryColor(),
        )
        viewModel.urlLiveData.observe(viewLifecycleOwner, urlObserver)
        viewModel.stateLiveData.observe(viewLifecycleOwner, stateObserver)
    }
}
