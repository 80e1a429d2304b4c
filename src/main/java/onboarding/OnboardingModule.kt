package onboarding

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The onboarding area's Koin module, started by App; it holds what its classes in the build need. */
val onboardingModule = module {
    viewModel { InductionViewModel(androidContext(), get(), get(), get()) }
}
