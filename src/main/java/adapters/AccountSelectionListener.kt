package adapters

import com.zalnerix.common.entities.api.login.Account

/** Told each time the member picks one of the accounts in the list. */
interface AccountSelectionListener {
    fun onAccountChanged(account: Account)
}
