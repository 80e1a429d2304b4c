package measures

import bascule.BasculeViewModel
import bascule.BasculeConfigViewModel
import bascule.BasicDataViewModel
import bascule.ScaleCardViewModel
import bascule.WeightDetailsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repositories.BasculeConfigRepository
import repositories.HealthTestRepository
import repositories.PersonalData
import repositories.SendWeightMeasurementsRepository
import repositories.WeightRepository
import viewmodels.HealthTestViewModel
import viewmodels.WeightHistoryViewModel

/** The measures area's Koin module, started by App: the weighings (scale card, manual, Bluetooth scale, details, history)
 * and the health tests' results. */
val measuresModule = module {
    single { WeightRepository(androidContext(), get(), get()) }
    single { SendWeightMeasurementsRepository(androidContext(), get()) }
    single { PersonalData(androidContext(), get()) }
    viewModel { ScaleCardViewModel(get(), get(), get()) }
    viewModel { BasicDataViewModel(get(), get(), get()) }
    viewModel { BasculeConfigViewModel(get(), get()) }
    viewModel { WeightHistoryViewModel(get(), get()) }
    single { BasculeConfigRepository(androidContext(), get(), get()) }
    viewModel { BasculeViewModel(androidContext(), get(), get()) }
    viewModel { params -> WeightDetailsViewModel(params.getOrNull(), get(), get()) }
    single { HealthTestRepository(androidContext(), get(), get()) }
    viewModel { HealthTestViewModel(androidContext(), get(), get()) }
}
