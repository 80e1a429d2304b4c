package calendar

import calendarviewmodel.ActivityViewModel
import calendarviewmodel.WorkoutBasicData
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The calendar area's Koin module, started by App; it holds what its classes in the build need. */
val calendarModule = module {
    viewModel { params ->
        WorkoutBasicData(params.getOrNull() ?: ElementsToAddOrReplace(), androidContext(), get(), get())
    }
    viewModel { ActivityViewModel(androidContext(), get(), get(), get()) }
}
