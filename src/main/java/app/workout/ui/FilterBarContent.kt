/*
 * Adds one lazy-list item holding the workout list header: an optional two-tab row, a search area
 * and a favorites-only switch. The tab row appears only on the self-assigned screen and writes the
 * tapped index into selectedTab, and that same index then picks the search layout. Query, filter
 * and favorite changes leave only through the callbacks. They show on screen only when the caller
 * passes new values back in.
 */
package app.workout.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.config.SearchBar
import app.config.TabRow
import app.shop.ui.ShopUiHelper
import com.proyecto.easyfitmx.R

private fun LazyListScope.FilterBarContent(
    isSelfAssignedScreen: Boolean,
    cardColor: Color,
    selectedTab: MutableState<Int>,
    query: String,
    onSearchQueryChange: (String) -> Unit,
    onFilterClick: () -> Unit,
    showOnlyFavorites: Boolean,
    onFavoriteToggle: (Boolean) -> Unit
) {
    // All of the header sits in a single list item, so it scrolls together with the list below it.
    item {
        Column {
            Spacer(modifier = Modifier.height(8.dp))
            if (isSelfAssignedScreen) {
                val tabs = listOf(
                    Pair(stringResource(R.string.txt_tab_timetable), true),
                    Pair(stringResource(R.string.txt_my_workouts), true))
                // A tap stores the tab index in selectedTab, which recomposes this item; tab 1
                // then swaps in the full-width search bar.
                TabRow(Modifier.padding(horizontal = 16.dp), tabs, selectedTab.value, cardColor) {
                    selectedTab.value = it
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // Any index other than 1, including whatever selectedTab holds when no tabs are shown,
            // gets search plus filter button; weights 2.7 and 1.2 give the search about 69%
            // (2.7/3.9) of the row width.
            if (selectedTab.value != 1) {
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SearchBar(
                        Modifier.weight(2.7f),
                        stringResource(R.string.txt_filter_search_name),
                        query,
                        stringResource(R.string.txt_look_for_workout),
                        onSearchQueryChange
                    )
                    TextButton(
                        onClick = onFilterClick,
                        modifier = Modifier
                            .weight(1.2f)
                            .padding(start = 8.dp, bottom = 18.dp)
                            .clip(RoundedCornerShape(5))
                    ) {
                        Icon(painterResource(R.drawable.ic_filter), null, tint = cardColor)
                    }
                }
            } else {
                // Tab 1 has no filter button, so the search bar spans the full width.
                SearchBar(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    stringResource(R.string.txt_filter_search_name),
                    query,
                    stringResource(R.string.txt_look_for_workout),
                    onSearchQueryChange
                )
            }
        }
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // checked comes only from showOnlyFavorites, so a tap just calls onFavoriteToggle with
            // the new value. The thumb moves once the caller passes it back. Checked thumb and
            // track both use cardColor.
            Switch(
                checked = showOnlyFavorites,
                onCheckedChange = onFavoriteToggle,
                colors = SwitchDefaults.colors(checkedThumbColor = cardColor, checkedTrackColor = cardColor)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.txt_show_only_favorite),
                style = ShopUiHelper.bodyTextStyleBase()
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}
