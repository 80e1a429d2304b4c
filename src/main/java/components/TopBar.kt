/*
 * Renders a dialog's top bar from TopBarData, with an optional back arrow, a background colour and
 * the given elevation.
 */
package components

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.easyfitmx.R

/** What a dialog's top bar shows: its title and, while [showBack], the back arrow that calls [onBack]. */
data class TopBarData(
    val title: String,
    val showBack: Boolean,
    val onBack: () -> Unit,
    val backgroundColor: Color = Color.White
)

@Composable
fun TopBar(data: TopBarData, elevation: Int) {
    /**
     * When showBack is false, navigationIcon is null, so the bar gets no icon slot at all instead
     * of an empty one. elevation is a count of dp, converted with .dp.
     */
    TopAppBar(
        title = { Text(data.title) },
        navigationIcon = if (!data.showBack) null else {
            {
                // The arrow calls data.onBack directly. It is always tinted gray, whatever
                // backgroundColor is.
                IconButton(onClick = data.onBack) {
                    Icon(painterResource(R.drawable.ic_arrow_left_header), stringResource(R.string.txt_back), tint = Color.Gray)
                }
            }
        },
        backgroundColor = data.backgroundColor,
        elevation = elevation.dp
    )
}
