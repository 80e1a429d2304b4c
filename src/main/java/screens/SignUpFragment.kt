package screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.callbacks2.StepsGenderState
import com.proyecto.easyfitmx.R
import com.proyecto.easyfitmx.databinding.FragmentSignUpBinding
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.api.register.RegisterData
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.ExerciseSetState

/**
 * The sign-up page of the sign-up/log-in screen: it asks the centre's server for the centre
 * the member signs up in (with its settings, before anyone is logged in), takes the name,
 * e-mail and password, and starts the registration that the steps pass on.
 */
class SignUpFragment : Fragment() {

    lateinit var binding: FragmentSignUpBinding
    private val viewModel: ExerciseSetState by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignUpBinding.inflate(inflater, container, false)
        binding.signUpButton.setBackgroundColor(viewModel.settingsRepository.theme.primaryColor())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Until the centre has come, the steps have no settings to check against.
        binding.signUpButton.isEnabled = false
        viewModel.centerInfo.observe(viewLifecycleOwner) { result ->
            binding.signUpButton.isEnabled = result is ApiResult.Success
            if (result is ApiResult.Success) {
                binding.signUpButton.setBackgroundColor(viewModel.settingsRepository.theme.primaryColor())
            }
            showError(if (result is ApiResult.Failure) getString(R.string.txt_connection_error) else null)
        }
        viewModel.loadCenterInfo()
        binding.signUpButton.setOnClickListener { startRegistration() }
    }

    /** Every field is required; the e-mail is kept trimmed. */
    private fun startRegistration() {
        val center = (viewModel.centerInfo.value as? ApiResult.Success)?.data ?: return
        val name = binding.nameEditText.text.toString().trim()
        val email = binding.signUpEmailEditText.text.toString().trim()
        val password = binding.signUpPasswordEditText.text.toString()
        if (name.isEmpty() || email.isEmpty() || password.isEmpty()) {
            showError(getString(R.string.txt_sign_up_empty_fields))
            return
        }
        showError(null)
        findNavController().navigate(
            R.id.action_sign_up_login_to_steps_gender,
            StepsGenderState(RegisterData(name, email, password), center).toBundle()
        )
    }

    private fun showError(error: String?) {
        binding.signUpErrorText.text = error
        binding.signUpErrorText.visibility = if (error == null) View.GONE else View.VISIBLE
    }
}
