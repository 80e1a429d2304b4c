/*
 * Draws the scrollbar track as a Canvas pinned to the end edge of the enclosing box, spanning its
 * full height. Drag gestures on the track go to a ScrollbarDragHandler that gets the shared
 * scroll, visibility and dragging states plus the list state. Drawing goes to a
 * ScrollbarCanvasDrawer built from the scroll offset and settings.
 */
package app.scrollbar.lazycolumn

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun AnimatedVisibilityScope.AnimatedScrollbarContent(
    boxScope: BoxWithConstraintsScope,
    settings: LazyColumnScrollbarSettings,
    scrollOffset: MutableState<Float>,
    maxScrollOffset: MutableState<Float>,
    coroutineScope: CoroutineScope,
    isVisible: MutableState<Boolean>,
    isDragging: MutableState<Boolean>,
    animationScope: CoroutineScope,
    lazyListState: LazyListState,
    data: List<Any?>,
) {
    // Track of the scrollbar: full height of the box, aligned to the end
    val trackModifier = with(boxScope) {
        // The chain is built inside the box scope so that maxHeight and align are available, which
        // makes the track as tall as the whole box.
        Modifier
            .width(settings.thumbWidth.dp.dp)
            .height(maxHeight)
            .align(Alignment.CenterEnd)
    }.background(settings.trailColor)

    // The pointerInput key is data, so the gesture handler restarts whenever a different list
    // instance is passed in.
    Canvas(
        modifier = trackModifier.pointerInput(
            data,
            ScrollbarDragHandler(
                maxScrollOffset,
                boxScope,
                coroutineScope,
                isVisible,
                isDragging,
                scrollOffset,
                settings,
                animationScope,
                lazyListState,
                data
            )
        ),
        onDraw = remember(scrollOffset, settings, boxScope) {
            // The remember keys are the state objects and settings themselves, not their values,
            // so the drawer is rebuilt only when one of those instances changes.
            ScrollbarCanvasDrawer(scrollOffset, settings, boxScope)
        }
    )
}
