/*
 * Wraps a LazyColumn in a BoxWithConstraints and lays a fading scrollbar over its end edge while
 * not every item fits on screen. LazyColumnScrollbar holds the shared MutableState values: scroll
 * offset, its maximum, last visible index, visibility and dragging flags. It hands the same
 * instances to the list scope wrapper, the list's pointer handler and the scrollbar content, so
 * all three read and write one shared state. thumbOffset turns the first visible item's place in
 * the list into a thumb position.
 */
package app.scrollbar.lazycolumn

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

@Composable
fun <T> LazyColumnScrollbar(
    data: List<T>,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    settings: LazyColumnScrollbarSettings = LazyColumnScrollbarSettings(),
    content: LazyListScope.() -> Unit,
) {
    val animationScope = rememberCoroutineScope()
    // This is a second scope, kept apart from animationScope and given to the list scope, the
    // scrollbar and the drag handler. Both scopes are cancelled when this composable leaves the
    // composition.
    val coroutineScope = rememberCoroutineScope()

    // Remember the scroll offset to track the current scroll position
    val scrollOffset = remember { mutableStateOf(0f) }

    // Remember if the user is currently dragging the scrollbar
    val isDragging = remember { mutableStateOf(true) }

    // Remember the maximum scroll offset
    val maxScrollOffset = remember { mutableStateOf(0f) }

    // Remember the last visible index
    val lastVisibleIndex = remember { mutableStateOf(0) }

    // Remember the visibility of the scrollbar
    val isVisible = remember { mutableStateOf(false) }

    // Create a Box composable with the provided modifier
    BoxWithConstraints(modifier = modifier) {
        // The wrapper gets the caller's content and the shared states, and is used below as the
        // LazyColumn's content lambda, so the caller's items are declared through it.
        val scope = ScrollbarLazyListScope(
            coroutineScope,
            isVisible = isVisible,
            state = state,
            isDragging = isDragging,
            lastVisibleIndex = lastVisibleIndex,
            maxScrollOffset = maxScrollOffset,
            scrollOffset = scrollOffset,
            data = data,
            settings = settings,
            scope = content
        )
        // Create a LazyColumn composable to display the items
        LazyColumn(
            modifier = Modifier.pointerInput(
                Unit,
                remember(isDragging, maxScrollOffset, this@BoxWithConstraints) {
                    // pointerInput is keyed on Unit, so its gesture block never restarts. The
                    // handler created on first composition keeps running even if remember later
                    // yields a new instance.
                    ListPointerInputHandler(isDragging, maxScrollOffset, this@BoxWithConstraints)
                }
            ),
            state = state,
            contentPadding = contentPadding,
            reverseLayout = false,
            horizontalAlignment = horizontalAlignment,
            flingBehavior = flingBehavior,
            content = scope
        )

        // Reading layoutInfo here recomposes this check as the visible items change. For example,
        // with 20 items and 8 visible the scrollbar is composed; with 5 items all visible it is
        // removed.
        if (state.layoutInfo.visibleItemsInfo.size < data.size) {
            // Fades in over 1000 ms when isVisible turns true, and fades out over 1000 ms, after a
            // 10 ms delay, when it turns false.
            AnimatedVisibility(
                visible = isVisible.value,
                modifier = Modifier.align(Alignment.CenterEnd),
                enter = fadeIn(tween(durationMillis = 1000, easing = LinearOutSlowInEasing)),
                exit = fadeOut(tween(durationMillis = 1000, delayMillis = 10, easing = LinearOutSlowInEasing)),
            ) {
                // The box scope is passed on so the track can use its maxHeight and alignment.
                AnimatedScrollbarContent(
                    this@BoxWithConstraints,
                    settings,
                    scrollOffset,
                    maxScrollOffset,
                    coroutineScope,
                    isVisible = isVisible,
                    isDragging = isDragging,
                    animationScope = animationScope,
                    lazyListState = state,
                    data = data
                )
            }
        }
    }
}

// Offset of the scrollbar thumb, proportional to how far the list has been scrolled
fun thumbOffset(
    listState: LazyListState,
    totalItemsCount: Int,
    scrollOffset: MutableState<Float>,
    maxScrollOffset: Float
): Float {
    // This is the number of items that can still scroll past the top. The method expects at least
    // one visible item and at least one item off screen, so that first() and the division below
    // have valid input.
    val maxScrollItem = totalItemsCount - listState.layoutInfo.visibleItemsInfo.size

    // Gives an integer percentage through the scrollable items. For example, first index 5 with 20
    // items and 10 visible gives 5*100/10 = 50, and truncation makes 3*100/7 give 42.
    val tempScrollOffset =
        listState.layoutInfo.visibleItemsInfo.first().index * 100 / maxScrollItem

    // Scale the offset by the scrolled percentage
    val offsetChange: Float =
        (scrollOffset.value - (scrollOffset.value / maxScrollOffset)) * tempScrollOffset

    // Worked example: scrollOffset 200, maxScrollOffset 400 and percentage 50 give (200 - 0.5) *
    // 50 = 9975, which is returned as 99.75.
    return (offsetChange / 100)
}
