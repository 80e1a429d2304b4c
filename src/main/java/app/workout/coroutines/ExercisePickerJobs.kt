/*
 * Defines actions, each a suspend (CoroutineScope) -> Unit, that apply one picker result to one of
 * three view models. Each action holds its view model and the picked data. Its invoke passes a
 * builder call to this file's private change extension for that view model type. change runs the
 * call on the IO dispatcher against the current workoutItems, stores the returned list and
 * refreshes that view model's state. Actions for CreateWorkoutSessionViewModel and
 * BookingWorkoutViewModel use superSerieBuilder; those for SeeWorkoutViewModel use its manager.
 * The Continuation parameter is accepted and never stored.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.api.workout.toWorkoutUiData
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// What the workout screens do with what their pickers hand back (the bank's exercises, a
// reordered workout or super-series, an edited exercise); the activities' result callbacks run them.

private suspend fun CreateWorkoutSessionViewModel.change(edit: (List<WorkoutItem>) -> List<WorkoutItem>) {
    // The builder call gets the list as it stands when the IO block runs, and its result replaces
    // that list whole. This path does not take the view model's private edit mutex.
    workoutItems = withContext(Dispatchers.IO) { edit(workoutItems) }
    // Publishes a new ScreenState with the session name and the updated rows.
    refreshWorkout()
}

/**
 * Same steps for a booking. saveChanges also rebuilds the workout info from basicData.
 */
private suspend fun BookingWorkoutViewModel.change(edit: (List<WorkoutItem>) -> List<WorkoutItem>) {
    workoutItems = withContext(Dispatchers.IO) { edit(workoutItems) }
    // saveChanges replaces the whole UiState, so any loading or error flag goes back to false.
    saveChanges()
}

/**
 * The rows are stored before processWorkout runs, so processWorkout works on the new list.
 */
private suspend fun SeeWorkoutViewModel.change(edit: (List<WorkoutItem>) -> List<WorkoutItem>) {
    workoutItems = withContext(Dispatchers.IO) { edit(workoutItems) }
    processWorkout()
}

/** The bank's exercises go at the end of the session being built. */
class AddExercisesToWorkoutAction(
    private val viewModel: CreateWorkoutSessionViewModel,
    private val exercises: List<ExerciseBankItem>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * scope is not used. change returns Unit, which is what the function type needs.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.change { viewModel.superSerieBuilder.addExercises(exercises, it) }
}

/**
 * Adds the bank's exercises into the given super-series of the session, through the addExercises
 * overload that takes the super-series first.
 */
class AddExercisesToSuperSerieAction(
    private val viewModel: CreateWorkoutSessionViewModel,
    private val superSerie: WorkoutSuperSerieItem,
    private val exercises: List<ExerciseBankItem>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The current rows come last, as in every builder call here, and the builder returns the new
     * list.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.change { viewModel.superSerieBuilder.addExercises(superSerie, exercises, it) }
}

/**
 * Swaps exercise for newExercise among the session's rows.
 */
class ReplaceExerciseInWorkoutAction(
    private val viewModel: CreateWorkoutSessionViewModel,
    private val exercise: WorkoutExerciseItem,
    private val newExercise: ExerciseBankItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The builder finds the row of exercise in the list it receives.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.change { viewModel.superSerieBuilder.replaceExercise(exercise, newExercise, it) }
}

/**
 * Swaps an exercise inside one super-series of the session for the bank's exercise.
 */
class ReplaceExerciseInSuperSerieAction(
    private val viewModel: CreateWorkoutSessionViewModel,
    private val superSerie: WorkoutSuperSerieItem,
    private val exercise: WorkoutExerciseItem,
    private val newExercise: ExerciseBankItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The super-series, the old exercise and its replacement all go to replaceExercise together
     * with the current rows.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.change { viewModel.superSerieBuilder.replaceExercise(superSerie, exercise, newExercise, it) }
}

/** A reordered super-series takes its place in the session. */
class AddSuperSerieJob(
    private val viewModel: CreateWorkoutSessionViewModel,
    private val superSerie: WorkoutSuperSerieItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * replaceItem puts the given super-series in place of the row it matches.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.change { viewModel.superSerieBuilder.replaceItem(superSerie, it) }
}

/** An edited exercise takes its place in the session. */
class AddExerciseJob(
    private val viewModel: CreateWorkoutSessionViewModel,
    private val exercise: WorkoutExerciseItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The same replaceItem call, given a lone exercise instead of a super-series.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.change { viewModel.superSerieBuilder.replaceItem(exercise, it) }
}

/**
 * Appends the bank's exercises to the booking's workout.
 */
class AddExercisesCoroutine(
    private val viewModel: BookingWorkoutViewModel,
    private val exercises: List<ExerciseBankItem>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Unlike the booking's own edit, this path does not take editMutex.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.change { viewModel.superSerieBuilder.addExercises(exercises, it) }
}

/**
 * Adds the bank's exercises into one super-series of the booking's workout.
 */
class AddExerciseToWorkoutCoroutine(
    private val viewModel: BookingWorkoutViewModel,
    private val superSerie: WorkoutSuperSerieItem,
    private val exercises: List<ExerciseBankItem>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Same overload as the session's super-series action, applied to the booking's rows.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.change { viewModel.superSerieBuilder.addExercises(superSerie, exercises, it) }
}

/** The bank's exercise takes [exercise]'s place (a new exercise's place is the end). */
class AddExerciseCoroutine(
    private val viewModel: BookingWorkoutViewModel,
    private val exercise: WorkoutExerciseItem,
    private val newExercise: ExerciseBankItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * A new exercise from newExerciseItem has order workoutItems.size, which is the position just
     * past the last row.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.change { viewModel.superSerieBuilder.replaceExercise(exercise, newExercise, it) }
}

/**
 * Swaps one exercise inside a super-series of the booking's workout for the bank's exercise.
 */
class AddExerciseToSuperSerieCoroutine(
    private val viewModel: BookingWorkoutViewModel,
    private val superSerie: WorkoutSuperSerieItem,
    private val exercise: WorkoutExerciseItem,
    private val newExercise: ExerciseBankItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The builder gets the super-series, the old exercise, the new one and the current rows.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.change { viewModel.superSerieBuilder.replaceExercise(superSerie, exercise, newExercise, it) }
}

/**
 * A reordered super-series replaces its row in the booking's workout.
 */
class SuperSerieOrderedCoroutine(
    private val viewModel: BookingWorkoutViewModel,
    private val superSerie: WorkoutSuperSerieItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * replaceItem matches the row and puts the reordered super-series in its place.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.change { viewModel.superSerieBuilder.replaceItem(superSerie, it) }
}

/** The reordered workout's rows replace the workout's. */
class SaveWorkoutDataAction(
    private val viewModel: SeeWorkoutViewModel,
    private val workout: WorkoutDataDto,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The rows converted from the reordered DTO replace everything. The current list the lambda
     * receives is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.change { workout.toWorkoutUiData().details }
}

/**
 * A reordered super-series replaces its row in SeeWorkoutViewModel, through manager.
 */
class UpdateReorderedSuperSerieContinuation(
    private val viewModel: SeeWorkoutViewModel,
    private val superSerie: WorkoutSuperSerieItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Uses the view model's manager rather than a superSerieBuilder.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.change { viewModel.manager.replaceItem(superSerie, it) }
}

/**
 * Swaps an exercise inside a super-series for the bank's exercise, through manager.
 */
class ReplaceExerciseInSuperSerieJob(
    private val viewModel: SeeWorkoutViewModel,
    private val superSerie: WorkoutSuperSerieItem,
    private val exercise: WorkoutExerciseItem,
    private val newExercise: ExerciseBankItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * manager.replaceExercise takes the same arguments as the builder's overload used above.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.change { viewModel.manager.replaceExercise(superSerie, exercise, newExercise, it) }
}

/** The exercise picked for a super-series goes into it, in the session being built. */
class UpdateExerciseToSerieSuspend(
    private val viewModel: CreateWorkoutSessionViewModel,
    private val superSerie: WorkoutSuperSerieItem,
    private val exercise: WorkoutExerciseItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * updateExerciseToSuperSerie writes the given exercise into the super-series within the
     * session's rows.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.change { viewModel.superSerieBuilder.updateExerciseToSuperSerie(superSerie, exercise, it) }
}

/** An edited exercise of a super-series takes its place. */
class ReplaceExerciseJob(
    private val viewModel: SeeWorkoutViewModel,
    private val superSerie: WorkoutSuperSerieItem,
    private val exercise: WorkoutExerciseItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The same call through SeeWorkoutViewModel's manager.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.change { viewModel.manager.updateExerciseToSuperSerie(superSerie, exercise, it) }
}

/**
 * An edited lone exercise replaces its row in SeeWorkoutViewModel.
 */
class AddExerciseJob2(
    private val viewModel: SeeWorkoutViewModel,
    private val exercise: WorkoutExerciseItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * replaceItem matches the exercise's row in the current list and swaps in the edited exercise.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.change { viewModel.manager.replaceItem(exercise, it) }
}
