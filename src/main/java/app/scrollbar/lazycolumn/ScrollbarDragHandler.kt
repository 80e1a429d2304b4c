/*
 * Turns vertical drags on the scrollbar track into list scrolling. Each drag step shows the
 * scrollbar, marks the list as not scrolling by itself, and moves a shared scroll offset that is
 * clamped to the usable track length. It then scrolls the list to the item that matches the
 * offset's share of the track. The thumb offset is set before any gesture is detected.
 */
package app.scrollbar.lazycolumn

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.fragment.app.b0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import w.m_2

class ScrollbarDragHandler(
    private val thumbOffset: MutableState<Float>,
    private val trackLayout: m_2,
    private val scope: CoroutineScope,
    private val thumbVisible: MutableState<Boolean>,
    private val listScrolling: MutableState<Boolean>,
    private val scrollOffset: MutableState<Float>,
    private val settings: LazyColumnScrollbarSettings,
    private val dragCoroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val items: List<Any?>
) : suspend (PointerInputScope) -> Unit {

    override suspend operator fun invoke(pointerScope: PointerInputScope) {

        // Before any drag arrives, the thumb is placed at the track's full height in pixels.
        thumbOffset.value = pointerScope.toPx(trackLayout.h())

        pointerScope.detectDragGestures { change, drag ->  change.consume()
            scope.launch(block = ShowScrollbarCoroutine(thumbVisible))
            listScrolling.value = false
            val offsetY = drag.y
            val trackHeight = pointerScope.toPx(trackLayout.h())
            // The usable length is the track height minus the thumb height, so scrollOffset stays
            // between 0 and visibleTrackHeight.
            val visibleTrackHeight = trackHeight - trackHeight / b0_2.e(settings.thumbHeight)

            if (offsetY > 0) {
                // At the bottom limit, further downward drags stop moving the offset and jump the
                // list to its last item.
                if (scrollOffset.value >= visibleTrackHeight) {
                    scrollOffset.value = visibleTrackHeight
                    dragCoroutineScope.launch { listState.animateScrollToItem(items.lastIndex) }
                } else {
                    scrollOffset.value = (scrollOffset.value + offsetY).coerceAtMost(visibleTrackHeight)
                }
            } else {
                // A drag of exactly zero also lands in this branch. At the top, the offset is
                // pinned at 0 and the list scrolls to its first item.
                if (scrollOffset.value <= 0f) {
                    scrollOffset.value = 0f
                    dragCoroutineScope.launch { listState.animateScrollToItem(0) }
                } else {
                    scrollOffset.value = (scrollOffset.value + offsetY).coerceAtLeast(0f)
                }
            }

            // Map the thumb position to the item the list should scroll to
            val scrollPercentage = scrollOffset.value * 100 / visibleTrackHeight
            val scrollSize = listState.layoutInfo.visibleItemsInfo.size
            // Maps the thumb's share of the track onto indices that leave a full screen of items.
            // For example, with lastIndex 100, 10 visible items and the offset at 50%, the result
            // is (90 × 50 / 100) = 45.
            val scrollTo = ((items.lastIndex - scrollSize) * scrollPercentage / 100).toInt()
            // Index 0 is never targeted here, so reaching the top relies on the branch above.
            dragCoroutineScope.launch { if (scrollTo > 0) listState.animateScrollToItem(scrollTo) }
        }
    }
}
