package history

import com.zalnerix.training.trainingsession.fragment.HistoricalSessionsFragment

/** What a past session's row tells the screen that lists them. */
class HistoricalSessionClickListener(private val fragment: HistoricalSessionsFragment)
