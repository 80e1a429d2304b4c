package trainingviewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Adding the exercise [id] to the session [idWorkoutHeader] (of that day and week). */
class AddWorkoutCoroutine(
    private val viewModel: AddOrReplaceExerciseViewModel,
    private val idWorkoutHeader: Int,
    private val id: Int,
    @Suppress("UNUSED_PARAMETER") numberDay: Int,
    @Suppress("UNUSED_PARAMETER") numberWeek: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = viewModel.addExercise(idWorkoutHeader, id)
}
