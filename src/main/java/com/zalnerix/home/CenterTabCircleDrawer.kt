package com.zalnerix.home

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Drawer reutilizable para dibujar círculo de badge en tab. */
class CenterTabCircleDrawer(private val color: Color) : (DrawScope) -> Unit {
    /**
     * With default arguments the circle fills the canvas: an 8.dp canvas gives a 4.dp radius at
     * its center.
     */
    override fun invoke(scope: DrawScope) = scope.drawCircle(
        color = color
    )
}
