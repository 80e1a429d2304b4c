/*
 * Wraps a replacement as a suspend function of a CoroutineScope, so it can be passed where such a
 * block is expected.
 */
package trainingviewmodel

import com.zalnerix.common.entities.api.training.Exercise
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Putting the exercise [id] in place of [exercise]. */
class AddExerciseCoroutine(
    private val viewModel: AddOrReplaceExerciseViewModel,
    private val exercise: Exercise,
    private val id: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is not read; replaceExercise sets LiveData.value, which needs the main thread.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.replaceExercise(exercise, id)
}
