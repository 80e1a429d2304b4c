/*
 * Draws a dashed circle outline in the given colour with a 2dp stroke, inset 10dp from every edge
 * of whatever space it fills.
 */
package app.config

import android.graphics.DashPathEffect
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

@Composable
fun DashedCircle(borderColor: Color) {

    Canvas(
        modifier = Modifier
            .fillMaxSize()
    ) {
        val strokeWidth = 2.dp.toPx()

        val dashPath1 = 50f
        val gapPath1 = 50f
        val dashPath2 = 10f
        val gapPath2 = 20f

        // The intervals are in pixels, not dp: a 50px dash, a 50px gap, a 10px dash and a 20px gap
        // repeat every 130px along the outline, starting at phase 0.
        val pathEffect = DashPathEffect(
            floatArrayOf(dashPath1, gapPath1, dashPath2, gapPath2), 0f
        )

        val composePathEffect = pathEffect.toComposePathEffect()

        // A full 360-degree sweep without the centre traces the whole oval. The size subtracts
        // 20dp from each dimension, so a non-square canvas gives an ellipse.
        drawArc(
            color = borderColor,
            startAngle = 0f,
            sweepAngle = 360f,
            useCenter = false,
            topLeft = Offset(10.dp.toPx(), 10.dp.toPx()),
            size = Size(size.width - 20.dp.toPx(), size.height - 20.dp.toPx()),
            style = Stroke(
                width = strokeWidth,
                pathEffect = composePathEffect
            )
        )
    }
}
