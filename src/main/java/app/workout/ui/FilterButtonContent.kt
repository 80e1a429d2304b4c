/*
 * Composable row content for a filter button: a 24.dp filter icon, an 8.dp gap and the localized
 * filter label. The icon and the label are both tinted with the given color. Because it is a
 * RowScope extension, it can only be called where a RowScope receiver exists, such as a Row or a
 * button content lambda.
 */
package app.workout.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.buttonTextStyle
import com.proyecto.easyfitmx.R

@Composable
fun RowScope.FilterButtonContent(color: Color) {
    Icon(
        painter = painterResource(R.drawable.ic_filter),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = color
    )
    Spacer(
        modifier = Modifier.width(8.dp)
    )
    Text(
        text = stringResource(R.string.btn_txt_filter),
        color = color,
        style = buttonTextStyle()
    )
}
