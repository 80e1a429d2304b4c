/*
 * Declares the training area's Koin definitions: a TrainingService built from the Retrofit
 * instance in the graph, a shared TrainingRepository and SessionPreferences, and the view models.
 * Koin resolves each constructor argument by type when the definition is first requested. Several
 * modules are empty and add nothing when loaded.
 */
package training

import addreplace.AddOrReplaceSportViewModel
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceExerciseFragment
import com.zalnerix.training.trainingsession.fragment.HistoricalSessionsFragment
import com.zalnerix.training.selftraining.viewmodel.SelfTrainingViewModel
import api.TrainingService
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import preferences.SessionPreferences
import repository.TrainingRepository
import retrofit2.Retrofit
import sessions.WorkoutViewModel
import trainingviewmodel.AddOrReplaceExerciseViewModel
import viewmodel.ExerciseListDetailsViewModel
import viewmodel.WorkoutDetailsViewModel
import viewmodels.WorkoutPresenter

/** The training area's Koin modules, started by App; each holds what its classes in the build need. */
val trainingModule = module {
}

val trainingApiModule = module {
    // A Retrofit definition must be loaded with this module, or resolving the service fails when
    // it is first requested.
    single { get<Retrofit>().create(TrainingService::class.java) }
}

val trainingRepositoryModule = module {
    // single gives one instance per Koin context, shared by every definition that asks for its
    // type.
    single { TrainingRepository(androidContext(), get()) }
    single { SessionPreferences(androidContext()) }
}

val trainingDataSourceModule = module {
}

val trainingUseCaseModule = module {
}

val trainingMapperModule = module {
}

val trainingViewModelModule = module {
    // Each viewModel entry gives one instance per ViewModelStore owner; a get() with no matching
    // definition throws when the view model is created.
    viewModel { WorkoutPresenter(get(), get(), get()) }
    viewModel { WorkoutDetailsViewModel(get(), get()) }
    viewModel { WorkoutViewModel(get(), get()) }
    viewModel { ExerciseListDetailsViewModel(get(), get(), get()) }
    viewModel { AddOrReplaceExerciseViewModel(get()) }
    viewModel { AddOrReplaceSportViewModel(get()) }
    viewModel { SelfTrainingViewModel(get(), get()) }
    viewModel { HistoricalSessionsFragment.HistoricalSessionsViewModel(get()) }
    viewModel { AddOrReplaceExerciseFragment.ExercisesViewModel(get(), get()) }
}

val trainingCacheModule = module {
}

val trainingServiceModule = module {
}
