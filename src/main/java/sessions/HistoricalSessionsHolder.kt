package sessions

import com.zalnerix.common.entities.api.training.historical.HistoricalSession

/**
 * A row of an exercise's past sessions: its click (app/ui/clicks kind 28) hands [listener] the
 * row's [item] with the whole list of [adapter].
 */
class HistoricalSessionsHolder(
    @JvmField val adapter: Sessions,
    @JvmField val listener: Listener,
    @JvmField val item: HistoricalSession
) {

    /** The past sessions that the rows show. */
    class Sessions(@JvmField val sessions: ArrayList<HistoricalSession>)

    fun interface Listener {
        fun onSessionsClicked(item: HistoricalSession, sessions: ArrayList<HistoricalSession>)
    }
}
