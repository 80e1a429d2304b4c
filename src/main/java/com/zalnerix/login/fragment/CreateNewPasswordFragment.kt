/*
 * Collects and confirms a new password that is submitted with a token taken from the fragment
 * arguments. onCreateView inflates the themed binding. onViewCreated masks both fields, sets the
 * header texts and attaches a watcher to each field plus the back and submit handlers. It also
 * observes the view model's error and status data. setSubmitEnabled gives code outside the class a
 * way to toggle the submit button, and onDestroyView unregisters both observers.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import bindings.CreatePasswordBinding
import app.clicks.ClickDispatcher as ButtonClickHandler
import callbacks.ErrorObserver
import com.proyecto.easyfitmx.R
import click.handler.HeaderLeftClickListener
import loading.LoadingUtil
import observers.StateObserver
import org.koin.android.ext.android.getKoin
import screens.ConfirmPasswordWatcher
import screens.NewPasswordWatcher
import viewmodels.CreatePasswordViewModel

class CreateNewPasswordFragment : Fragment() {
    lateinit var binding: CreatePasswordBinding
    /**
     * Fetched from Koin once, on first getPasswordViewModel call, then reused for the fragment's
     * lifetime.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<CreatePasswordViewModel>(CreatePasswordViewModel::class, null, null)
    }
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    lateinit var pagerAdapter: LoadingUtil

    /**
     * Both observers are fields so onDestroyView can remove the exact instances registered in
     * onViewCreated.
     */
    private val errorObserver = ErrorObserver(17, this)
    private val stateObserver = StateObserver(17, this)

    fun getPasswordViewModel() = viewModelLazy.value
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_create_new_password, container, false, null
        ) as CreatePasswordBinding
        binding.setPrimaryColor(getPasswordViewModel().appConfig.theme.primaryColor())
        binding.setSecondaryColor(getPasswordViewModel().appConfig.theme.secondaryColor())
        return binding.root
    }

    override fun onDestroyView() {
        getPasswordViewModel().error.removeObserver(errorObserver)
        getPasswordViewModel().status.removeObserver(stateObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)
        pagerAdapter = LoadingUtil(childFragmentManager, getPasswordViewModel().appConfig.theme.primaryColor())
        // The reset mail's link (main_graph's deep link) gives the token that the password is sent with.
        getPasswordViewModel().token = arguments?.getString("token").orEmpty()

        // PasswordTransformationMethod masks typed characters in both fields.
        binding.form.newPassword.transformationMethod = PasswordTransformationMethod()
        binding.form.confirmPassword.transformationMethod = PasswordTransformationMethod()

        binding.form.toolbar.toolbarBinding.ivBack.setOnClickListener(HeaderLeftClickListener(17, this))
        binding.form.header.headerDoubleTextBinding.tvTopText.text = getString(R.string.txt_you_must)
        binding.form.header.headerDoubleTextBinding.tvTitle.text =
            getString(R.string.txt_create_new_password)

        // Each watcher receives the fragment itself, so it can reach the view model and
        // setSubmitEnabled.
        binding.form.newPassword.addTextChangedListener(NewPasswordWatcher(this))
        binding.form.confirmPassword.addTextChangedListener(ConfirmPasswordWatcher(this))

        binding.submitButton.setOnClickListener(ButtonClickHandler(16, this))

        getPasswordViewModel().error.observe(viewLifecycleOwner, errorObserver)
        getPasswordViewModel().status.observe(viewLifecycleOwner, stateObserver)
    }

    /**
     * Public so that handlers holding this fragment can toggle the button. It uses binding, so it
     * needs onCreateView to have run.
     */
    fun setSubmitEnabled(enabled: Boolean) {
        binding.submitButton.isEnabled = enabled
    }
}
