/*
 * Draws a full-width row with an optional 24 dp leading icon, then a centered label with 8 dp
 * vertical padding. Both are tinted selectedColor while isSelected and the gray_tint_icon color
 * resource otherwise. Unlike IconTextButtonContent, the color goes straight to Text instead of
 * through baseTextStyle, so the label otherwise keeps the default text style of the surrounding
 * theme.
 */
package app.config

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.proyecto.easyfitmx.R

class LabeledIconButtonContent(
    private val changedFlags: Int,
    private val selectedColor: Color,
    private val icon: Painter?,
    private val label: String,
    private val isSelected: Boolean
) {
    @Composable
    operator fun invoke(buttonScope: RowScope) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val selectedColor = selectedColor
            val isSelected = isSelected
            val icon = icon

            // With a null icon the row holds only the label.
            if (icon != null) {
                val icTextColor = if (isSelected) selectedColor else colorResource(R.color.gray_tint_icon)

                Icon(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = icTextColor
                )
            }

            // Computed again outside the icon branch, so the label gets its color even when there
            // is no icon.
            val iconTextColor = if (isSelected) selectedColor else colorResource(R.color.gray_tint_icon)

            Text(
                text = label,
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                color = iconTextColor,
                textAlign = TextAlign.Center
            )
        }
    }
}
