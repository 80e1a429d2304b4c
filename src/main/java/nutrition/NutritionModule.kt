package nutrition

import app.diet.viewmodel.DietMenuViewModel
import app.diet.viewmodel.DietViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repository.DietRepository

/** The nutrition area's Koin module, started by App; it holds what its classes in the build need. */
val nutritionModule = module {
    single { DietRepository(androidContext(), get()) }
    viewModel { DietViewModel(get()) }
    viewModel { DietMenuViewModel(get(), get(), get()) }
}
