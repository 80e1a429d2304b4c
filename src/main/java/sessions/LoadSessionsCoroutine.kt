package sessions

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads the session of [numberWeek] and [numberDay] into [viewModel], launched in its scope. */
class LoadSessionsCoroutine(
    private val viewModel: WorkoutViewModel,
    private val numberWeek: Int,
    private val numberDay: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchSession(numberWeek, numberDay)
}
