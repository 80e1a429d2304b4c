/*
 * Wraps a lambda as an OnSkipPollListener, forwarding the skip position unchanged.
 */
package app.poll.ui

import com.zalnerix.common.entities.api.polls.OnSkipPollListener

class SkipPollListenerAdapter(
    val callback: (Int) -> Unit
): OnSkipPollListener {
    override fun onClickSkipPoll(pos: Int) {
        callback(pos)
    }
}
