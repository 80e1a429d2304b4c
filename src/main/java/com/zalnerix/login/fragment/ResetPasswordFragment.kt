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
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import dialogs.ResultDialogFragment
import loading.LoadingUtil
import org.koin.android.ext.android.getKoin
import app.callbacks2.ResetPasswordEditorActionListener
import app.callbacks2.ResetPasswordResultListener
import app.ui.callbacks.ScreenCallback
import screens.ResetPasswordTextWatcher
import viewmodels.ResetPasswordViewModel

/**
 * Asks for an email to recover the password; loading, error and navigation streams are watched
 * while the view exists.
 */
class ResetPasswordFragment : Fragment() {

    lateinit var binding: ResetPasswordBinding
    lateinit var pagerAdapter: LoadingUtil
    private val viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<ResetPasswordViewModel>(ResetPasswordViewModel::class, null, null)
    }

    // The navigation and error observers are the bodies of routing.NavigationObserver kind 19
    // and app/callbacks2/CallbackDispatcher kind 0.
    private val navigationObserver = Observer<Boolean> { back ->
        if (back == true) {
            Navigation.findNavController(requireView()).popBackStack()
        }
    }
    private val loadingObserver = ScreenCallback(22, this)
    private val errorObserver = Observer<Pair<String, Boolean>> { result -> showResult(result) }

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

    override fun onDestroyView() {
        // Removes exactly the three observers registered in onViewCreated, before super runs.
        getResetViewModel().loading.removeObserver(loadingObserver)
        getResetViewModel().error.removeObserver(errorObserver)
        getResetViewModel().navigation.removeObserver(navigationObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Navigation.findNavController(view)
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
        binding.sendButton.setOnClickListener { sendResetEmail() }

        // Bound to viewLifecycleOwner, so callbacks stop once the view is destroyed.
        getResetViewModel().loading.observe(viewLifecycleOwner, loadingObserver)
        getResetViewModel().error.observe(viewLifecycleOwner, errorObserver)
        getResetViewModel().navigation.observe(viewLifecycleOwner, navigationObserver)
    }

    /** The send button (click/handler/ViewClickListener kind 12): the field's text as it is. */
    private fun sendResetEmail() {
        getResetViewModel().onEmailEntered(binding.form.emailInput.text.toString())
    }

    /**
     * The server's answer (app/callbacks2/CallbackDispatcher kind 0): hides the loading, clears
     * the field's error, then shows "mail sent" (its button and close lead back to the log-in) or
     * "user not found" with the e-mail. Without a fragment manager no dialog appears.
     */
    private fun showResult(result: Pair<String, Boolean>) {
        pagerAdapter.hide()
        binding.form.emailLayout.error = null
        val fragmentManager = if (isAdded) parentFragmentManager else null
        if (fragmentManager != null) {
            if (result.second) {
                val resultData = ResultData()
                resultData.title = getString(R.string.txt_ready)
                resultData.subtitle = getString(R.string.txt_email_sent)
                resultData.type = TypeResultScreen.DOUBLE_TEXT
                resultData.text1 = getString(R.string.txt_steps_to_open_email)
                resultData.text2 = getString(R.string.msg_email_sent)
                resultData.level = LevelResultScreen.SUCCESS
                val listener = ResetPasswordResultListener(this)
                resultData.listener1 = listener
                resultData.closeAction = listener
                val dialogFragment = ResultDialogFragment()
                dialogFragment.resultData = resultData
                dialogFragment.show(fragmentManager, "")
            } else {
                val resultData = ResultData()
                resultData.title = getString(R.string.txt_ops)
                resultData.subtitle = getString(R.string.txt_something_didnt_go_well)
                resultData.type = TypeResultScreen.DOUBLE_TEXT_WITH_STAND_OUT
                resultData.text1 = getString(R.string.txt_user_not_found)
                resultData.text2 = result.first
                resultData.text3 = getString(R.string.msg_txt_user_not_found)
                resultData.textButton1 = getString(R.string.btn_txt_try_again)
                resultData.level = LevelResultScreen.ERROR
                val dialogFragment = ResultDialogFragment()
                dialogFragment.resultData = resultData
                dialogFragment.show(fragmentManager, "")
            }
        }
    }

    companion object {
        const val CLASS_INIT = 0
        const val DEFAULT_VALUE = 0
    }
}
