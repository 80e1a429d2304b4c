package centers

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import viewmodel.CentersViewModel

/** The centers area's Koin module, started by App; it holds what its classes in the build need. */
val centersModule = module {
    single { CenterRepository(androidContext(), get(), get()) }
    viewModel { CentersViewModel(get(), androidContext().resources) }
}
