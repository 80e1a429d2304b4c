/*
 * Wraps Material's TabRow so that each tab is given by a title and an enabled flag, drawn on a
 * transparent background with the indicator and the selected title in one colour. The second
 * overload turns a Compose Color into the ARGB Long that the first expects, so both end in the
 * same code. A tap only reports the tab's index. The caller keeps the selected index and must pass
 * the new value back for the selection to move.
 */
package app.config

import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.proyecto.easyfitmx.R
import app.shop.ui.ShopUiHelper

/**
 * containerColor is read by Color(Long) as ARGB in its low 32 bits. As contentColor it also
 * colours Material's default indicator.
 */
@Composable
fun TabRow(
    modifier: Modifier = Modifier,
    listTabs: List<Pair<String, Boolean>>,
    selectedTabIndex: Int,
    containerColor: Long,
    onClickTab: (Int) -> Unit,
) {
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        backgroundColor = Color.Transparent,
        contentColor = Color(containerColor),
    ) {
        listTabs.forEachIndexed {
            // selectedTabIndex must be a valid index into listTabs, because the default indicator
            // looks up the tab position by that index. A tab whose flag is false ignores taps and
            // shows its title in the gray resource; an enabled, unselected tab uses text_gray_2.
            index: Int,
            it: Pair<String, Boolean>,
            ->
            Tab(
                selected = index == selectedTabIndex,
                onClick = { onClickTab(index) },
                enabled = it.second,
                text = {
                    Text(
                        text = it.first,
                        style = ShopUiHelper.priceTextStyleBase(),
                    )
                },
                selectedContentColor = Color(containerColor),
                unselectedContentColor = Color(ContextCompat.getColor(LocalContext.current, if (it.second) R.color.text_gray_2 else R.color.gray)),
            )
        }
    }
}

/** The same tabs by their titles, in [primaryColor]; picking one reports its index. */
@Composable
fun TabRow(
    modifier: Modifier = Modifier,
    titles: List<Pair<String, Boolean>>,
    selected: Int,
    primaryColor: Color,
    onTabSelected: (Int) -> Unit,
) = TabRow(
    modifier = modifier,
    listTabs = titles,
    selectedTabIndex = selected,
    containerColor = primaryColor.toArgb().toLong(),
    onClickTab = onTabSelected,
)
