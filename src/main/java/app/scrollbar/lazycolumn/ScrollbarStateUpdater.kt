/*
 * Listens for presses and taps on the scrollbar. Either one makes the scrollbar visible and moves
 * the thumb offset to the layout height in pixels. invoke suspends for as long as gestures are
 * being detected.
 */
package app.scrollbar.lazycolumn

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import w.m_2

class ScrollbarStateUpdater(
    private val visibleState: MutableState<Boolean>,
    private val thumbOffset: MutableState<Float>,
    private val density: m_2
) {
    suspend operator fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(onPress = {
            visibleState.value = true
            thumbOffset.value = toPx(density.h())
        }, onTap =  {
            visibleState.value = true
            thumbOffset.value = scope.toPx(density.h())
        })
    }
}
