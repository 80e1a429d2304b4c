package app.config

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.titleTextStyle
import com.proyecto.easyfitmx.R

/**
 * Whether an [AppButton] takes clicks (ENABLED, DISABLED); how an [OutlinedTextButton] looks: the
 * chosen one, another one, or off (PRIMARY, SECONDARY, DISABLE).
 */
enum class ButtonState {
    ENABLED,
    DISABLED,
    PRIMARY,
    SECONDARY,
    DISABLE
}

/** A full-width button in [color] with [text] in [textColor]; a disabled one takes no click. */
@Composable
fun AppButton(text: String, state: ButtonState, modifier: Modifier, onClick: () -> Unit, color: Color, textColor: Color) {
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = state == ButtonState.ENABLED,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = color, contentColor = textColor,
            disabledBackgroundColor = Color.LightGray, disabledContentColor = Color.DarkGray
        )
    ) {
        Text(text)
    }
}

/** A screen's top bar whose back arrow (while the params enable it) runs their onClickBack. */
@Composable
fun TabRows(params: AppButtonParams, index: Int) {
    Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        if (params.enabled) {
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = stringResource(R.string.txt_back),
                modifier = Modifier.clickable(onClick = params.onClickBack)
                    .background(Color.Black.copy(alpha = 0.4f), CircleShape).padding(8.dp),
                tint = params.intColorBack ?: Color.Unspecified
            )
        }
    }
}

/** Tabs by their label (an empty label is a tab with no title); a click reports its index. */
@Composable
fun SectionTabs(tabs: List<Pair<String, Boolean>>, selectedIndex: Int, color: Color, onTabClick: (Int) -> Unit) {
    TabRow(selectedTabIndex = selectedIndex, backgroundColor = Color.White, contentColor = color) {
        tabs.forEachIndexed { index, (label, _) ->
            Tab(selected = index == selectedIndex, onClick = { onTabClick(index) }, text = { Text(label) })
        }
    }
}

/** The header of a list screen: its icon in [iconTint] and [title]; a click on it runs [onClick]. */
@Composable
fun TintedCard(icon: ImageVector, iconTint: Color, title: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(icon, contentDescription = null, tint = iconTint)
        Text(title, modifier = Modifier.padding(start = 16.dp), style = titleTextStyle())
    }
}
