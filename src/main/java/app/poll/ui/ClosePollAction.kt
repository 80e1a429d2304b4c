/*
 * Turns a callback that takes a poll id into an action with no arguments; invoking the action
 * passes the held poll's idPoll to that callback.
 */
package app.poll.ui

import com.zalnerix.common.entities.api.polls.PollDataItem

class ClosePollAction(
    private val onPollSelected: (Int) -> Unit,
    private val pollItem: PollDataItem,
) : () -> Unit {
    override fun invoke() {
        onPollSelected(pollItem.idPoll)
    }
}
