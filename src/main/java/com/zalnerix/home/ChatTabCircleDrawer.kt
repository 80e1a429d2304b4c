package com.zalnerix.home

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Drawer reutilizable para dibujar círculo de badge en tab. */
class ChatTabCircleDrawer(private val color: Color) : (DrawScope) -> Unit {
    /**
     * Default radius is half the canvas's smaller side, centered, so the dot matches the center
     * tab's.
     */
    override fun invoke(scope: DrawScope) = scope.drawCircle(
        color = color
    )
}
