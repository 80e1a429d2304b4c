/*
 * Lets the user change their password: three masked fields feed the view model's changeData, and
 * the result comes back through changeDataState, which this fragment observes. The view model's
 * user repository supplies the colors bound into the layout, and its stored user data supplies the
 * email shown at the top. A shared text watcher keeps the save button in step with the fields. A
 * successful change closes the screen and logs the user out.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import bindings.DataAccessSettingsBinding
import com.proyecto.easyfitmx.R
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodels.DataAccessViewModel

class DataAccessSettingsFragment : Fragment() {

    internal lateinit var binding: DataAccessSettingsBinding

    internal val viewModel: DataAccessViewModel by viewModel()

    // The save button is only enabled while all three password fields have text
    private val fieldWatcher = object : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) = Unit
        override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) = Unit
        // Runs after any of the three fields changes and re-reads all three, so one watcher
        // instance serves every field; for example, clearing only the repeat field disables the
        // button.
        override fun afterTextChanged(editable: Editable?) {
            binding.buttonSave.isEnabled =
                binding.editCurrentPassword.text.length > 0 &&
                binding.editNewPassword.text.length > 0 &&
                binding.editRepeatPassword.text.length > 0
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataAccessSettingsBinding.inflate(layoutInflater)
        binding.setPrimaryColor(viewModel.userRepository.colors.primaryColor())
        binding.setSecondaryColor(viewModel.userRepository.colors.secondaryColor())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.toolbarBinding.ivBack.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
        binding.editCurrentPassword.transformationMethod = PasswordTransformationMethod()
        binding.editNewPassword.transformationMethod = PasswordTransformationMethod()
        binding.editRepeatPassword.transformationMethod = PasswordTransformationMethod()

        val pref = viewModel.userData
        // The stored user entry is parsed as JSON for its email; if the entry is missing, is not
        // valid JSON or has no email key, the parse throws and the catch shows the generic user
        // label instead.
        val name = try {
            val preferences = pref.preferences
            JSONObject(preferences.sharedPreferences.getString(preferences.userKey, "") ?: "").getString("email")
        } catch (e: Exception) {
            pref.context.resources.getString(R.string.txt_user)
        }
        binding.textEmail.text = name

        // Bound to the view's lifecycle, so updates stop when the view is destroyed; a Complete of
        // true means the change went through, and any other data shows the generic saving error.
        viewModel.changeDataState.observe(viewLifecycleOwner) { event ->
            when (event) {
                is NetworkState.Progress -> Unit
                is NetworkState.Complete -> {
                    when (event.data) {
                        true -> {
                            // On success the screen closes, a confirmation toast appears and the
                            // view model's logout runs.
                            parentFragmentManager.popBackStack()
                            Toast.makeText(activity, R.string.txt_password_changed, Toast.LENGTH_LONG).show()
                            viewModel.logout()
                        }
                        else -> {
                            binding.textError.text = resources.getString(R.string.txt_account_saving_data_error)
                            binding.textError.visibility = View.VISIBLE
                        }
                    }
                }
                is NetworkState.Failure -> {
                    // Failure carries its own error message, which is shown as is, while Error
                    // falls back to a fixed network message.
                    binding.textError.text = event.errorInfo.errorMessage
                    binding.textError.visibility = View.VISIBLE
                }
                is NetworkState.Error -> {
                    binding.textError.text = getString(R.string.msg_network_error)
                    binding.textError.visibility = View.VISIBLE
                }
            }
        }
        binding.buttonSave.setOnClickListener {
            // All three values are passed on unchanged; this fragment does not compare the new and
            // repeated passwords.
            viewModel.changeData(
                binding.editCurrentPassword.text.toString(),
                binding.editNewPassword.text.toString(),
                binding.editRepeatPassword.text.toString()
            )
        }
        binding.editCurrentPassword.addTextChangedListener(fieldWatcher)
        binding.editNewPassword.addTextChangedListener(fieldWatcher)
        binding.editRepeatPassword.addTextChangedListener(fieldWatcher)
    }
}
