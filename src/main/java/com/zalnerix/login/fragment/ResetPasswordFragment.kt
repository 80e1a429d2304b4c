package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.l_2
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.s0_2
import b2.o
import bindings.ResetPasswordBinding
import clicks.ClickDispatcher
import com.proyecto.easyfitmx.R
import click.handler.ViewClickListener
import loading.LoadingUtil
import app.ui.callbacks.ScreenCallback
import routing.NavigationObserver
import app.callbacks2.CallbackDispatcher
import app.callbacks2.ResetPasswordEditorActionListener
import screens.ResetPasswordTextWatcher
import viewmodels.ResetPasswordViewModel

/**
 * Asks for an email to recover the password; loading, error and navigation streams are watched
 * while the view exists.
 */
class ResetPasswordFragment : Fragment() {

    lateinit var binding: ResetPasswordBinding
    lateinit var pagerAdapter: LoadingUtil
    private val viewModelLazy = o.k(1) {
        l_2.T(this).a<ResetPasswordViewModel>(null, ResetPasswordViewModel::class, null)
    }

    private val navigationObserver = NavigationObserver(19, this)
    private val loadingObserver = ScreenCallback(22, this)
    private val errorObserver = CallbackDispatcher(0, this)

    fun getResetViewModel() = viewModelLazy.value

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ViewDataBinding.p(
            layoutInflater, R.layout.fragment_reset_password, container, false, null
        ) as ResetPasswordBinding
        binding.setPrimaryColor(getResetViewModel().appConfig.theme.primaryColor())
        binding.setSecondaryColor(getResetViewModel().appConfig.theme.primaryColor())
        return binding.root
    }

    override fun onDestroyView() {
        // Removes exactly the three observers registered in onViewCreated, before super runs.
        getResetViewModel().loading.i(loadingObserver)
        getResetViewModel().error.i(errorObserver)
        getResetViewModel().navigation.i(navigationObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        s0_2.D(view)
        pagerAdapter = LoadingUtil(childFragmentManager, getResetViewModel().appConfig.theme.primaryColor())

        // The back arrow and header texts are reached by id in the view, not through binding.
        view.findViewById<ImageView>(R.id.iv_back)
            .setOnClickListener(ClickDispatcher(17, this))

        // Header texts are set again on every view creation.
        val header = view.findViewById<TextView>(R.id.header_title_double_text)
        header.text = getString(R.string.txt_come_on)
        val subtitle = view.findViewById<TextView>(R.id.header_subtitle_double_text)
        subtitle.text = getString(R.string.txt_recover_password)

        // The watcher sees each edit; the editor action listener handles the keyboard action key
        // on the same field.
        binding.form.emailInput.addTextChangedListener(ResetPasswordTextWatcher(this))
        binding.form.emailInput.setOnEditorActionListener(ResetPasswordEditorActionListener(this))
        binding.sendButton.setOnClickListener(ViewClickListener(12, this))

        // Bound to viewLifecycleOwner, so callbacks stop once the view is destroyed.
        getResetViewModel().loading.e(viewLifecycleOwner, loadingObserver)
        getResetViewModel().error.e(viewLifecycleOwner, errorObserver)
        getResetViewModel().navigation.e(viewLifecycleOwner, navigationObserver)
    }
}
