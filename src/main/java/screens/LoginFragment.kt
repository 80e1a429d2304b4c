/*
 * Runs the log-in form: the button or the keyboard's done key sends the typed e-mail and password
 * to the account view model, whose error and status live data then drive the screen. Errors fill a
 * text that hides again when the error is null. A successful status picks one of three
 * destinations, checking the account count first, then the centre's onboarding settings, and only
 * then going home. The binding and nav controller are set in onCreateView and onViewCreated, so
 * neither may be used before those run.
 */
package screens

import click.handler.ViewClickListener
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.proyecto.easyfitmx.R
import com.proyecto.easyfitmx.databinding.FragmentLoginBinding
import com.zalnerix.common.entities.api.ApiResult
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import settings.SettingsRepository
import viewmodel.AccountViewModel

/**
 * The log-in page of the sign-up/log-in screen: e-mail and password, shown or hidden. A right
 * log-in goes home and tells the sign-up/log-in screen to close; a member with several accounts
 * picks one first, and one whose centre asks for the induction answers its form first.
 */
class LoginFragment : Fragment() {

    lateinit var binding: FragmentLoginBinding
    lateinit var navController: NavController
    private val viewModel: AccountViewModel by viewModel()
    private val settings: SettingsRepository by inject()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        binding.loginButton.setBackgroundColor(viewModel.appConfig.theme.primaryColor())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = findNavController()
        binding.loginButton.setOnClickListener { login() }
        binding.forgotPassword.setOnClickListener(ViewClickListener(11, this))
        // Returns true, consuming the event, only for the done action; any other action returns
        // false and keeps its default handling.
        binding.passwordEditText.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_DONE).also { if (it) login() }
        }
        viewModel.error.observe(viewLifecycleOwner) { error ->
            binding.errorText.text = error
            binding.errorText.visibility = if (error == null) View.GONE else View.VISIBLE
        }
        // The button is enabled again on every status. Each branch needs ApiResult.Success, so any
        // other status navigates nowhere. Example: a success with two accounts goes to the account
        // selector even while the onboarding is still unanswered.
        viewModel.status.observe(viewLifecycleOwner) { status ->
            binding.loginButton.isEnabled = true
            if (status is ApiResult.Success && status.data.accounts.size > 1) {
                navController.navigate(R.id.action_sign_up_login_to_account_selector)
            } else if (status is ApiResult.Success && settings.getOnBoardingStatus().let { it.isActiveOnBoarding && !it.isAnsweredOnBoarding }) {
                // The centre asks for the induction: its form goes home after it.
                navController.navigate(R.id.induction_graph)
            } else if (status is ApiResult.Success) {
                navController.navigate(R.id.homeActivity)
                // setPackage limits delivery to receivers in this app's own package.
                requireContext().sendBroadcast(
                    Intent("com.example.app.NAV_TO_HOME").setPackage(requireContext().packageName)
                )
            }
        }
    }

    /**
     * Both texts are sent untrimmed, exactly as typed.
     */
    private fun login() {
        viewModel.login(
            binding.emailEditText.text.toString(),
            binding.passwordEditText.text.toString()
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
