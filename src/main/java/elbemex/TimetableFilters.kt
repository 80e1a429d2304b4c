/*
 * Draws a scrollable filter panel with up to two checklists: one for booking-type groups and one
 * for activity types. Each entry shows a map key, and the map value is its selected flag. The
 * panel keeps no selection state of its own, so a check only changes when the caller supplies new
 * maps. Taps go to onClickGroup or onClickActivity depending on the list, and that callback is
 * handed straight to CheckItem together with the key's id.
 */
package elbemex

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.elbemex.calendarbookingtype.ActivityFilterType
import com.zalnerix.common.entities.uimodel.elbemex.calendarbookingtype.CalendarBookingType

import components.CheckItem
import components.ListDivider

import app.shop.ui.ShopUiHelper

/**
 * The whole column scrolls, so the headings move with long lists. selectedColor is passed
 * unchanged to every CheckItem in both sections.
 */
@Composable
fun FiltersPanel(
    modifier: Modifier = Modifier,
    groups: Map<CalendarBookingType, Boolean>,
    activities: Map<ActivityFilterType, Boolean>,
    selectedColor: Long,
    unselectedColor: Long,
    onClickGroup: (Boolean, Int) -> Unit,
    onClickActivity: (Boolean, Int) -> Unit
) {
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
    ) {
        Spacer(modifier = Modifier.height(32.dp))
        // An empty map drops its whole section, including the heading and all dividers.
        if (groups.isNotEmpty()) {
            Column(modifier = Modifier.padding(horizontal = 24.dp)) {
                Text(
                    text = stringResource(id = R.string.txt_group),
                    modifier = Modifier.padding(
                        start = 0.dp,
                        end = 0.dp,
                        top = 0.dp,
                        bottom = 9.dp
                    ),
                    style = ShopUiHelper.titleTextStyle()
                )
                ListDivider()
                // Entries follow the map's iteration order. One divider sits under the heading and
                // one follows each entry, so three groups draw four dividers.
                groups.forEach {
                    CheckItem(
                        text = it.key.name,
                        id = it.key.id,
                        isSelected = it.value,
                        selectedColor = selectedColor,
                        onClickFilter = onClickGroup
                    )
                    ListDivider()
                }
            }
        }
        if (activities.isNotEmpty()) {
            Column(modifier = Modifier.padding(horizontal = 24.dp)) {
                // The 24dp top padding separates this heading from the group list. When groups is
                // empty, it still adds 24dp below the 32dp top spacer, giving 56dp above the
                // heading.
                Text(
                    text = stringResource(id = R.string.txt_activities),
                    modifier = Modifier.padding(
                        start = 0.dp,
                        end = 0.dp,
                        top = 24.dp,
                        bottom = 9.dp
                    ),
                    style = ShopUiHelper.titleTextStyle()
                )
                ListDivider()
                activities.forEach {
                    CheckItem(
                        text = it.key.name,
                        id = it.key.id,
                        isSelected = it.value,
                        selectedColor = selectedColor,
                        onClickFilter = onClickActivity
                    )
                    ListDivider()
                }
            }
        }
        // Adds 105dp of empty scrollable space after the last section.
        Spacer(modifier = Modifier.height(105.dp))
    }
}
