package profile

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import viewmodels.AppFitViewModel

/** The profile area's Koin module, started by App; it holds what its classes in the build need. */
val profileModule = module {
    viewModel { AppFitViewModel(androidContext()) }
}
