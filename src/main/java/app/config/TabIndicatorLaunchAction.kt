package app.config

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Scrolls [pagerState] to [page] with an animation, launched in [scope].
 */
internal class TabIndicatorLaunchAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val page: Int
) : Function0<Unit> {
    override operator fun invoke() {
        // animateScrollToPage suspends, so invoke returns at once, before the scroll finishes.
        scope.launch {
            pagerState.animateScrollToPage(page)
        }
    }
}
