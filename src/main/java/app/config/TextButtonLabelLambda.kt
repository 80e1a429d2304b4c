/*
 * Draws a centred title as row-scoped slot content, in the subtitle style, coloured by tint read
 * as packed Compose Color bits (Color.value). It has no disabled colour.
 */
package app.config

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import typography.TextStyles

class TextButtonLabelLambda(
    val title: String,
    val tint: Long,
) {
    @Composable
    operator fun invoke(
        scope: RowScope,
    ) {
        val subtitleStyle = TextStyles.subtitleTextStyleCenterAlt()
        Text(
            title,
            color =
                Color(
                    tint.toULong(),
                ),
            style = subtitleStyle,
            textAlign = TextAlign.Center,
        )
    }
}
