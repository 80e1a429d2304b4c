package videocall

import app.videocall.timer.ScheduledVideoCallViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Joining a scheduled video call's task, launched in the view model's scope by the join button. */
class StaffAssignTaskJob(
    private val viewModel: ScheduledVideoCallViewModel,
    private val idStaffAssignTask: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = viewModel.joinStaffAssignTask(idStaffAssignTask)
}
