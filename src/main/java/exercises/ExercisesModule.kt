/*
 * Registers the workout and exercise classes with Koin: shared singletons, one per-request
 * factory, and view models tied to their owner's lifecycle. Definitions from app/di/workout are
 * passed by reference, while the last six entries build their classes inline, with a get() for
 * each constructor argument resolved by type. Some view models take their first argument from the
 * caller as an injection parameter, so the screen must supply it when it asks for the view model.
 */
package exercises

import app.di.workout.AccessToWorkoutViewModelDefinition
import app.di.workout.ApiRepositoryDefinition
import app.di.workout.ContextClientDefinition
import app.di.workout.ContextCompositeDefinition
import app.di.workout.ContextDependencyDefinition
import app.di.workout.ContextHelperDefinition
import app.di.workout.ContextStringViewModelDefinition
import app.di.workout.ContextViewModelDefinition
import app.di.workout.DefaultEntityDefinition
import app.di.workout.EmptyEntityDefinition
import app.di.workout.SecondaryViewModelDefinition
import app.di.workout.StringAndUserViewModelDefinition
import app.di.workout.StringViewModelDefinition
import app.di.workout.SuperSerieViewModelDefinition
import app.di.workout.WorkoutDataViewModelDefinition
import app.di.workout.WorkoutExerciseViewModelDefinition
import app.di.workout.WorkoutPrefsHelperDefinition
import app.di.workout.WorkoutSaveableManagerDefinition
import app.common.ExerciseBankViewModel
import app.workout.coroutines.AssignWorkoutViewModel
import app.workout.coroutines.CreateWorkoutSessionViewModel
import app.workout.coroutines.FilterByViewModel
import app.workout.coroutines.SelfAssignedWorkoutViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import workout.PreviousWorkoutSource

/**
 * The exercises area's Koin module, started by App; it holds what its classes in the build need:
 * the workout definitions of app/di/workout, the create-workout and the exercise bank's view models,
 * the library's (its list, a template to assign) and the workout assigned now.
 */
val exercisesModule = module {
    single(definition = ContextDependencyDefinition)
    single(definition = ContextHelperDefinition)
    single(definition = DefaultEntityDefinition)
    // factory builds a new instance on every request, unlike the single entries around it, which
    // Koin creates once and shares.
    factory(definition = EmptyEntityDefinition)
    single(definition = WorkoutPrefsHelperDefinition)
    single(definition = ApiRepositoryDefinition)
    single(definition = WorkoutSaveableManagerDefinition)
    single(definition = ContextClientDefinition)
    single(definition = ContextCompositeDefinition)
    viewModel(definition = StringViewModelDefinition)
    viewModel(definition = AccessToWorkoutViewModelDefinition)
    viewModel(definition = WorkoutExerciseViewModelDefinition)
    viewModel(definition = SuperSerieViewModelDefinition)
    viewModel(definition = WorkoutDataViewModelDefinition)
    viewModel(definition = ContextStringViewModelDefinition)
    viewModel(definition = ContextViewModelDefinition)
    viewModel(definition = SecondaryViewModelDefinition)
    viewModel(definition = StringAndUserViewModelDefinition)
    // params.get() takes the caller's injection parameter by type; if the screen passes none, Koin
    // fails to create the view model.
    viewModel { params -> CreateWorkoutSessionViewModel(params.get(), get(), get(), get()) }
    // getOrNull lets the caller pass no parameter, in which case the view model receives null.
    viewModel { params -> ExerciseBankViewModel(params.getOrNull(), get(), get()) }
    viewModel { FilterByViewModel(get(), get()) }
    viewModel { SelfAssignedWorkoutViewModel(get(), get()) }
    // One PreviousWorkoutSource is shared by every class that asks for it.
    single { PreviousWorkoutSource(get(), get()) }
    viewModel { params -> AssignWorkoutViewModel(params.get(), get(), get(), get()) }
}
