/*
 * Shows the accounts held by AccountViewModel and lets the user pick one before continuing.
 * onCreateView inflates the binding and applies the theme colors. onViewCreated then fills the
 * list through AccountAdapter, wires the continue button and starts observing the view model's
 * status. The adapter reports a pick through onAccountChanged, which stores it and enables the
 * button. onDestroyView removes the status observer.
 */
package com.zalnerix.login.fragment

import adapters.AccountAdapter
import adapters.AccountSelectionListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import app.ui.clicks.ClickDispatcher
import bindings.AccountSelectorBinding
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.login.Account
import events.AccountObserver
import loading.LoadingUtil
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.factory.KoinViewModelFactory
import viewmodel.AccountViewModel

class AccountSelectorFragment : Fragment(), AccountSelectionListener {
    lateinit var binding: AccountSelectorBinding
    /**
     * Resolved on first getNavController call, not at construction, because a fragment can only
     * find its NavController once it is attached to a navigation host.
     */
    private val navControllerLazy = lazy { findNavController() }
    @OptIn(KoinInternalApi::class)
    private val accountViewModelLazy = run {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val scope = getKoinScope()
        createViewModelLazy(
            AccountViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = { KoinViewModelFactory(AccountViewModel::class, scope, null, null) }
        )
    }
    @JvmField
    val pagerAdapterLazy = lazy {
        LoadingUtil(childFragmentManager, getAccountViewModel().appConfig.theme.primaryColor())
    }
    @JvmField
    var selectedAccount: Account? = null
    private val accountObserver = AccountObserver(27, this)

    fun getNavController() = navControllerLazy.value
    fun getAccountViewModel() = accountViewModelLazy.value

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<AccountSelectorBinding>(
            layoutInflater, R.layout.fragment_account_selector, container, false, null
        ) as AccountSelectorBinding
        binding.setPrimaryColor(getAccountViewModel().appConfig.theme.primaryColor())
        binding.setSecondaryColor(getAccountViewModel().appConfig.theme.secondaryColor())
        return binding.root
    }

    override fun onDestroyView() {
        // The observer is a field, so this removes the same instance that onViewCreated
        // registered.
        getAccountViewModel().status.removeObserver(accountObserver)
        super.onDestroyView()
    }

    override fun onAccountChanged(account: Account) {
        selectedAccount = account
        binding.continueButton.setEnabled(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter is set only when the accounts value is non-null and non-empty; otherwise the
        // list is left without an adapter.
        getAccountViewModel().accounts.value?.takeIf { it.isNotEmpty() }?.let {
            val adapter = AccountAdapter(
                getAccountViewModel().accounts.value.toMutableList(),
                this,
                getAccountViewModel().appConfig.theme.primaryColor()
            )
            binding.accountsList.adapter = adapter
        }

        binding.continueButton.setOnClickListener(ClickDispatcher(16, this))
        // Bound to viewLifecycleOwner, so status updates reach the observer only while this view
        // exists.
        getAccountViewModel().status.observe(viewLifecycleOwner, accountObserver)
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
