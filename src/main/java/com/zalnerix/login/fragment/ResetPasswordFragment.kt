/*
 * Lets the user request a password reset by email. onCreateView inflates the themed binding.
 * onViewCreated sets the header texts and wires the back icon, the email field's watcher and
 * editor-action listener, and the send button. It observes the view model's loading, error and
 * navigation data. A true navigation value pops this screen off the back stack, and onDestroyView
 * detaches all three observers.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import bindings.ResetPasswordBinding
import app.ui.clicks.ClickDispatcher
import com.proyecto.easyfitmx.R
import loading.LoadingUtil
import org.koin.android.ext.android.getKoin
import app.callbacks2.ResetPasswordEditorActionListener
import app.callbacks2.CallbackDispatcher
import click.handler.ViewClickListener
import app.ui.callbacks.ScreenCallback
import screens.ResetPasswordTextWatcher
import viewmodels.ResetPasswordViewModel

class ResetPasswordFragment : Fragment() {

    lateinit var binding: ResetPasswordBinding
    lateinit var pagerAdapter: LoadingUtil
    /**
     * Resolved from Koin on first getResetViewModel call and kept afterwards.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<ResetPasswordViewModel>(ResetPasswordViewModel::class, null, null)
    }

    // The navigation observer is the body of routing.NavigationObserver kind 19.
    private val navigationObserver = Observer<Boolean> { back ->
        if (back == true) {
            // Only true pops the back stack; false and null do nothing. requireView is safe here
            // because this observer is bound to viewLifecycleOwner.
            Navigation.findNavController(requireView()).popBackStack()
        }
    }
    private val loadingObserver = ScreenCallback(22, this)
    private val errorObserver = CallbackDispatcher(0, this)

    fun getResetViewModel() = viewModelLazy.value

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_reset_password, container, false, null
        ) as ResetPasswordBinding
        binding.setPrimaryColor(getResetViewModel().appConfig.theme.primaryColor())
        binding.setSecondaryColor(getResetViewModel().appConfig.theme.primaryColor())
        return binding.root
    }

    /**
     * Each removal uses the field instance that onViewCreated registered.
     */
    override fun onDestroyView() {
        getResetViewModel().loading.removeObserver(loadingObserver)
        getResetViewModel().error.removeObserver(errorObserver)
        getResetViewModel().navigation.removeObserver(navigationObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Navigation.findNavController(view)
        pagerAdapter = LoadingUtil(childFragmentManager, getResetViewModel().appConfig.theme.primaryColor())

        // The back icon and header texts are found by id on the root view instead of through the
        // binding.
        view.findViewById<ImageView>(R.id.iv_back)
            .setOnClickListener(ClickDispatcher(17, this))

        val header = view.findViewById<TextView>(R.id.header_title_double_text)
        header.text = getString(R.string.txt_come_on)
        val subtitle = view.findViewById<TextView>(R.id.header_subtitle_double_text)
        subtitle.text = getString(R.string.txt_recover_password)

        // The watcher, editor-action listener and send button all get this fragment, so each can
        // reach the view model.
        binding.form.emailInput.addTextChangedListener(ResetPasswordTextWatcher(this))
        binding.form.emailInput.setOnEditorActionListener(ResetPasswordEditorActionListener(this))
        binding.sendButton.setOnClickListener(ViewClickListener(12, this))

        // All three observers are tied to the view lifecycle and start here, after the binding and
        // listeners exist.
        getResetViewModel().loading.observe(viewLifecycleOwner, loadingObserver)
        getResetViewModel().error.observe(viewLifecycleOwner, errorObserver)
        getResetViewModel().navigation.observe(viewLifecycleOwner, navigationObserver)
    }

    companion object {
        const val CLASS_INIT = 0
        const val DEFAULT_VALUE = 0
    }
}
