package com.zalnerix.login.fragment

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.l_2
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.s0_2
import b2.o
import bindings.CreatePasswordBinding
import buttons.ButtonClickHandler
import callbacks.ErrorObserver
import com.proyecto.easyfitmx.R
import click.handler.HeaderLeftClickListener
import loading.LoadingUtil
import observers.StateObserver
import screens.ConfirmPasswordWatcher
import screens.NewPasswordWatcher
import viewmodels.CreatePasswordViewModel

/**
 * Takes a new password twice; the text watchers on both fields drive the submit button through
 * setSubmitEnabled.
 */
class CreateNewPasswordFragment : Fragment() {
    lateinit var binding: CreatePasswordBinding
    private val viewModelLazy = o.k(1) {
        l_2.T(this).a<CreatePasswordViewModel>(null, CreatePasswordViewModel::class, null)
    }
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var navController: c4.o

    /**
     * Also assigned in onViewCreated, so it is unset before the view exists.
     */
    lateinit var pagerAdapter: LoadingUtil

    private val errorObserver = ErrorObserver(17, this)
    private val stateObserver = StateObserver(17, this)

    fun getPasswordViewModel() = viewModelLazy.value
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ViewDataBinding.p(
            layoutInflater, R.layout.fragment_create_new_password, container, false, null
        ) as CreatePasswordBinding
        binding.setPrimaryColor(getPasswordViewModel().appConfig.theme.primaryColor())
        binding.setSecondaryColor(getPasswordViewModel().appConfig.theme.secondaryColor())
        return binding.root
    }

    override fun onDestroyView() {
        // Removes both observers added in onViewCreated, before super runs, so none outlives this
        // view.
        getPasswordViewModel().error.i(errorObserver)
        getPasswordViewModel().status.i(stateObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = s0_2.D(view)
        pagerAdapter = LoadingUtil(childFragmentManager, getPasswordViewModel().appConfig.theme.primaryColor())

        // Both fields mask their input, so neither password is shown as typed.
        binding.form.newPassword.transformationMethod = PasswordTransformationMethod()
        binding.form.confirmPassword.transformationMethod = PasswordTransformationMethod()

        binding.form.toolbar.toolbarBinding.ivBack.setOnClickListener(HeaderLeftClickListener(17, this))
        binding.form.header.headerDoubleTextBinding.headerTitleDoubleText.text = getString(R.string.txt_you_must)
        binding.form.header.headerDoubleTextBinding.headerSubtitleDoubleText.text =
            getString(R.string.txt_create_new_password)

        // Each field has its own watcher, so editing either one reaches the fragment.
        binding.form.newPassword.addTextChangedListener(NewPasswordWatcher(this))
        binding.form.confirmPassword.addTextChangedListener(ConfirmPasswordWatcher(this))

        binding.submitButton.setOnClickListener(ButtonClickHandler(16, this))

        // Both are bound to viewLifecycleOwner and pair with the removals in onDestroyView.
        getPasswordViewModel().error.e(viewLifecycleOwner, errorObserver)
        getPasswordViewModel().status.e(viewLifecycleOwner, stateObserver)
    }

    /**
     * Needs binding, so it only works after onCreateView has run.
     */
    fun setSubmitEnabled(enabled: Boolean) {
        binding.submitButton.isEnabled = enabled
    }
}
