/*
 * Draws a padded section title, then an 8 dp gap, then a two-tab row. The selected tab is read
 * from and written back to a MutableState that the caller owns.
 */
package app.ui.items

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.config.TabRow
import app.theme.sectionTitleStyle
import com.proyecto.easyfitmx.R

/**
 * The selected index is shared with the caller. This composable only reads and sets its value, so
 * the caller sees each new selection.
 */
@Composable
fun ProfileProgressTabs(
    selectedTab: MutableState<Int>,
    secondaryColor: Color,
    title: String,
) {
    Text(
        text = title,
        modifier = Modifier.padding(
            top = dimensionResource(id = R.dimen.margin_vertical),
            bottom = dimensionResource(id = R.dimen.margin_general_low),
            start = dimensionResource(id = R.dimen.margin_left),
            end = dimensionResource(id = R.dimen.margin_right)
        ),
        style = sectionTitleStyle()
    )
    Spacer(modifier = Modifier.height(8.dp))
    // The list order sets the tab indexes: 0 is the progress tab and 1 is the activity tab. Both
    // tabs pass true, and secondaryColor is given to the row as its primaryColor.
    TabRow(
        modifier = Modifier.padding(horizontal = 16.dp),
        titles = listOf(
            Pair(stringResource(id = R.string.txt_tab_profile_progress), true),
            Pair(stringResource(id = R.string.txt_tab_profile_activity), true)
        ),
        selected = selectedTab.value,
        primaryColor = secondaryColor,
        onTabSelected = {
            selectedTab.value = it
        }
    )
}
