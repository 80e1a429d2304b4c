/*
 * Wraps a lambda as an OnClickClose, forwarding the position unchanged.
 */
package app.poll.ui

import com.zalnerix.common.entities.api.polls.OnClickClose

class ClickClosePollListener(
    val action: (Int) -> Unit
): OnClickClose {
    override fun onClick(pos: Int) {
        action(pos)
    }
}
