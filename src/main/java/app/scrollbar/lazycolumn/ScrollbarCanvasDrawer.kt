/*
 * Draws the scrollbar thumb as a rounded rectangle, centered horizontally and placed vertically at
 * the shared thumb offset that the drag and list handlers update, so each redraw follows their
 * latest value.
 */
package app.scrollbar.lazycolumn

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.fragment.app.b0_2
import w.m_2

class ScrollbarCanvasDrawer(
    private val thumbOffset: MutableState<Float>,
    private val settings: LazyColumnScrollbarSettings,
    private val thumbLayout: m_2
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        // A left inset of a quarter of the width, plus a thumb half the width, leaves equal
        // margins on both sides. For example, a 40px canvas gives x = 10 and a 20px-wide thumb.
        val offset = Offset(drawScope.size.width / 4f, thumbOffset.value)
        // The thumb's height is the layout height in pixels divided by the value b0_2.e derives
        // from settings.thumbHeight. ScrollbarDragHandler uses the same division to find the
        // usable track length.
        drawScope.drawRoundRect(
            color = Color(settings.thumbColor.toULong()),
            topLeft = offset,
            size = Size(
                width = drawScope.size.width / 2f,
                height = drawScope.toPx(thumbLayout.h()) / b0_2.e(settings.thumbHeight)
            ),
            cornerRadius = CornerRadius(20f, 20f)
        )
    }
}
