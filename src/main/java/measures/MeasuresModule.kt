package measures

import bascule.BasicDataViewModel
import bascule.ScaleCardViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repositories.PersonalData
import repositories.SendWeightMeasurementsRepository
import repositories.WeightRepository
import viewmodels.WeightHistoryViewModel

/** The measures area's Koin module, started by App: the weighings (scale card, manual, history). */
val measuresModule = module {
    single { WeightRepository(androidContext(), get(), get()) }
    single { SendWeightMeasurementsRepository(androidContext(), get()) }
    single { PersonalData(androidContext(), get()) }
    viewModel { ScaleCardViewModel(get(), get(), get()) }
    viewModel { BasicDataViewModel(get(), get(), get()) }
    viewModel { WeightHistoryViewModel(get(), get()) }
}
