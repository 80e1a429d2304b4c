/*
 * Koin definition creating an AccountViewModel, resolving its four constructor arguments by type.
 */
package app.shop.di

import org.koin.core.definition.Definition
import viewmodel.AccountViewModel

val shopViewModelFactory: Definition<AccountViewModel> = { _ ->
    AccountViewModel(
        get(),
        get(),
        get(),
        get()
    )
}
