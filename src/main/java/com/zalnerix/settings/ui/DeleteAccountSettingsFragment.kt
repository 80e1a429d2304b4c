/*
 * Shows the account deletion screen, whose description, delete button and warning depend on the
 * signup type of the current user from the view model's repository. Clicks on the delete button go
 * through a ClickDispatcher built with this fragment, and the deleted stream is observed through a
 * CallbackDispatcher. deleteObserver only reports failures and network errors. Both observers are
 * registered in onViewCreated, and deleteObserver is removed again in onDestroyView.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.callbacks2.CallbackDispatcher
import app.clicks.ClickDispatcher
import bindings.DeleteAccountSettingsBinding
import com.proyecto.easyfitmx.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodels.DeleteAccountViewModel

class DeleteAccountSettingsFragment : Fragment() {

    lateinit var binding: DeleteAccountSettingsBinding

    val viewModel: DeleteAccountViewModel by viewModel()

    /**
     * Complete is ignored here; the fragment observes the separate deleted stream as well.
     */
    private val deleteObserver = Observer<NetworkState<Boolean>> {
        when (it) {
            is NetworkState.Progress -> Unit
            is NetworkState.Complete -> Unit
            is NetworkState.Failure -> {
                binding.textError.text = it.errorInfo.errorMessage
                binding.textError.visibility = View.VISIBLE
            }
            is NetworkState.Error -> {
                binding.textError.text = getString(R.string.msg_network_error)
                binding.textError.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DeleteAccountSettingsBinding.inflate(layoutInflater)
        binding.setPrimaryColor(viewModel.userRepository.colors.primaryColor())
        binding.setSecondaryColor(viewModel.userRepository.colors.secondaryColor())
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.deleteState.removeObserver(deleteObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.toolbarBinding.ivBack.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        binding.textTitle.text = getString(R.string.btn_txt_delete_account)
        // Only users registered in the app itself (signup type 2) can delete their account here
        val showScare = when (viewModel.userRepository.getUser().signupType) {
            // For signup type 2 the button gets a ClickDispatcher and the warning layout is shown;
            // a user with any other type gets the generic text, no click listener and a hidden
            // warning.
            2 -> {
                binding.textDescription.text = getString(R.string.txt_delete_account_app_registered_user)
                binding.buttonDelete.setOnClickListener(ClickDispatcher(23, this))
                true
            }
            else -> {
                // With the listener cleared, tapping the button does nothing for these users.
                binding.buttonDelete.setOnClickListener(null)
                binding.textDescription.text = getString(R.string.txt_delete_account)
                false
            }
        }

        binding.layoutWarning.apply {
            if (showScare) {
                this.visibility = View.VISIBLE
            } else {
                this.visibility = View.GONE
            }
        }
        view.hideKeyboard()

        viewModel.deleteState.observe(viewLifecycleOwner, deleteObserver)
        // Both observers follow the view's lifecycle; the one on deleteState is also removed in
        // onDestroyView.
        viewModel.deleted.observe(viewLifecycleOwner, CallbackDispatcher(4, this))
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
