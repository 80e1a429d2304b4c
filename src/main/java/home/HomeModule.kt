package home

import homescreen.HomeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The home area's Koin module, started by App; it holds what its classes in the build need. */
val homeModule = module {
    viewModel { HomeViewModel(get(), get(), get(), get(), get(), get()) }
}
