package com.zalnerix.login.fragment

import adapters.AccountAdapter
import adapters.AccountSelectionListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.l_2
import androidx.compose.ui.platform.p_2
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.s0_2
import androidx.lifecycle.ViewModelStoreOwner
import b2.o
import bindings.AccountSelectorBinding
import clicks.ClickDispatcher
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.login.Account
import events.AccountObserver
import ka.a_2
import loading.LoadingUtil
import viewmodels.AccountViewModel

/**
 * Lets the user pick one of the accounts held by the view model; continue is enabled only once
 * onAccountChanged has recorded a choice.
 */
class AccountSelectorFragment : Fragment(), AccountSelectionListener {
    lateinit var binding: AccountSelectorBinding
    private val navControllerLazy = o.l { p_2.E(this) }
    /**
     * The store comes from this fragment itself, so the view model lives as long as the fragment,
     * not the activity.
     */
    private val accountViewModelLazy = run {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val scope = l_2.T(this)
        s0_2.A(
            this,
            AccountViewModel::class,
            { ownerProducer().viewModelStore },
            { a_2.B(ownerProducer(), AccountViewModel::class, null, null, null, scope) }
        )
    }
    val pagerAdapterLazy = o.l {
        LoadingUtil(childFragmentManager, getAccountViewModel().appConfig.theme.primaryColor())
    }
    /**
     * Null until the first onAccountChanged call; each later change replaces it.
     */
    var selectedAccount: Account? = null
    private val accountObserver = AccountObserver(27, this)

    fun getNavController() = navControllerLazy.value
    fun getAccountViewModel() = accountViewModelLazy.value

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ViewDataBinding.p(
            layoutInflater, R.layout.fragment_account_selector, container, false, null
        ) as AccountSelectorBinding
        binding.setPrimaryColor(getAccountViewModel().appConfig.theme.primaryColor())
        binding.setSecondaryColor(getAccountViewModel().appConfig.theme.secondaryColor())
        return binding.root
    }

    override fun onDestroyView() {
        // Removes the observer added in onViewCreated before the view goes away.
        getAccountViewModel().status.i(accountObserver)
        super.onDestroyView()
    }

    override fun onAccountChanged(account: Account) {
        selectedAccount = account
        binding.continueButton.setEnabled(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null or empty list leaves the list with no adapter; otherwise the adapter gets its own
        // mutable copy.
        getAccountViewModel().accounts.value?.takeIf { it.isNotEmpty() }?.let {
            val adapter = AccountAdapter(
                getAccountViewModel().accounts.value.toMutableList(),
                this,
                getAccountViewModel().appConfig.theme.primaryColor()
            )
            binding.accountsList.adapter = adapter
        }

        binding.continueButton.setOnClickListener(ClickDispatcher(16, this))
        // Bound to the view lifecycle, so updates stop once the view is destroyed.
        getAccountViewModel().status.e(viewLifecycleOwner, accountObserver)
    }
}
