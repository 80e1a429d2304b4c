/*
 * Wraps the caller's LazyColumn content so that each time the list builds its items, the scrollbar
 * state is updated first. The wrapper launches the show coroutine and then checks the list. While
 * the list is idle, it records the last visible index as a baseline. While the list scrolls with
 * the scrollbar visible, it recomputes the thumb offset from the visible items. Finally it emits
 * the caller's content.
 */
package app.scrollbar.lazycolumn

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.fragment.app.b0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollbarLazyListScope(
    private val scope: CoroutineScope,
    private val wasScrolling: MutableState<Boolean>,
    private val listState: LazyListState,
    private val scrollbarVisible: MutableState<Boolean>,
    private val lastVisibleIndex: MutableState<Int>,
    private val scrollOffset: MutableState<Float>,
    private val thumbOffset: MutableState<Float>,
    private val items: List<Any>,
    private val settings: LazyColumnScrollbarSettings,
    private val content: LazyListScope.() -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {

        // Launched on every invocation, with wasScrolling as the state passed in.
        scope.launch(block = ShowScrollbarCoroutine(wasScrolling))

        // When the list is idle, the scrollbar is shown and the last visible index is stored for
        // later comparison.
        if (!listState.isScrollInProgress) {
            scrollbarVisible.value = true
            if (listState.layoutInfo.visibleItemsInfo.isNotEmpty()) {
                lastVisibleIndex.value = listState.layoutInfo.visibleItemsInfo.last().index
            }
        } else if (listState.isScrollInProgress && scrollbarVisible.value) {
            // The thumb is left where it is until the drag handler has moved scrollOffset away
            // from zero.
            if (scrollOffset.value != 0f) {
                val previousLastIndex = lastVisibleIndex.value
                val lastIndex = listState.layoutInfo.visibleItemsInfo.last().index
                val thumbHeight = b0_2.e(settings.thumbHeight)

                // A last visible index at or beyond the stored baseline means the list moved
                // forward or stayed put.
                if ((previousLastIndex) <= lastIndex && listState.layoutInfo.visibleItemsInfo.last().index != 0) {
                    if (listState.layoutInfo.visibleItemsInfo.first().index == items.lastIndex) {
                        // When the first visible item is the last item, the thumb is set from the
                        // offset minus its thumb-height share. For example, scrollOffset 300 with
                        // a derived thumbHeight of 3 gives 200.
                        thumbOffset.value = scrollOffset.value - scrollOffset.value / thumbHeight
                    } else {
                        thumbOffset.value = thumbOffset(
                            listState,
                            items.size,
                            scrollOffset,
                            thumbHeight
                        )
                    }
                } else if (listState.layoutInfo.visibleItemsInfo.last().index == 0) {
                    // With only item 0 visible at the end of the window, the thumb snaps to the
                    // top.
                    thumbOffset.value = 0f
                } else {
                    thumbOffset.value =
                        thumbOffset(listState, items.size, scrollOffset, thumbHeight)
                }
            }
        }
        // The caller's items are declared last, after the state updates for this pass.
        content(lazyListScope)
    }
}
