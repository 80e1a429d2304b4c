/*
 * Holds the icon, label and selection state of a button and, when invoked inside a button's row
 * scope, draws an optional 24 dp icon followed by a centered label in a full-width row. Both
 * pieces take selectedColor while selected and the gray_tint_icon color resource otherwise. The
 * label's text style is derived from baseTextStyle, with only the color replaced.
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
import cc.baseTextStyle
import com.proyecto.easyfitmx.R

class IconTextButtonContent(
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

            // A null icon leaves only the label, which then fills the row on its own.
            if (icon != null) {
                val icTextColor = if (isSelected) selectedColor else colorResource(R.color.gray_tint_icon)

                Icon(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = icTextColor
                )
            }

            // Same choice as the icon tint, made again so the label is colored even when no icon
            // is drawn.
            val iconTextColor = if (isSelected) selectedColor else colorResource(R.color.gray_tint_icon)

            Text(
                text = label,
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                textAlign = TextAlign.Center,
                style = baseTextStyle().copy(color = iconTextColor)
            )
        }
    }
}
