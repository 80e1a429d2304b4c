/*
 * Declares three Koin modules, each registering a repository as a single shared instance built
 * with the Android context, plus the view models whose constructor arguments Koin resolves with
 * get() when a screen asks for them.
 */
package account

import app.login.LoginRepository
import app.login.PasswordRepository
import app.login.RegisterRepository
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import viewmodel.ExerciseSetState
import viewmodel.TermsViewModel
import viewmodel.VerifyViewModel
import viewmodels.CreatePasswordViewModel
import viewmodels.ResetPasswordViewModel

/** The account area's Koin modules, started by App; each holds what its classes in the build need. */
val loginModule = module {
    // The fourth argument uses inject(), so LoginRepository gets a Lazy that resolves its
    // dependency on first use rather than while the repository is being built.
    single { LoginRepository(androidContext(), get(), get(), inject()) }
}

val passwordModule = module {
    single { PasswordRepository(androidContext(), get()) }
    // viewModel definitions go through the ViewModel store, so the screen holding one keeps the
    // same instance across configuration changes.
    viewModel { ResetPasswordViewModel(get(), get()) }
    viewModel { CreatePasswordViewModel(get(), get()) }
}

val registerModule = module {
    // The register-flow view models below resolve their arguments from this module or from other
    // started modules.
    single { RegisterRepository(androidContext(), get(), get()) }
    viewModel { ExerciseSetState(get(), get()) }
    viewModel { TermsViewModel(get()) }
    viewModel { VerifyViewModel(get(), get(), get()) }
}
