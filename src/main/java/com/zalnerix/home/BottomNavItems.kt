/*
 * Emits one bottom navigation item per tab in the UI state, marking the one whose route matches
 * the current destination. Colours, icon, label and click handling come from sibling classes, and
 * the selected colour comes from the activity's shared colour state.
 */
package com.zalnerix.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomNavigationItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.currentBackStackEntryAsState
import com.proyecto.easyfitmx.R
import homescreen.HomeViewModel

class BottomNavItems(private val activity: HomeActivity, private val navState: State<HomeViewModel.UiState>, private val tint: Color) {

    @Composable
    operator fun RowScope.invoke() {
    // Reading the back stack as state recomposes this row on each navigation, so the selection
    // follows the destination; before any entry exists it is null and no tab is selected.
    val backSack by activity.navController.currentBackStackEntryAsState()
    val currentRoute = backSack?.destination
    navState.value.items.forEach { tab ->
        val modifier = Modifier.background(Color.White)
        // The selected colour comes from the activity's shared state, so a custom colour set by
        // the broadcast receiver repaints the bar without a restart.
        val selectedColor = activity.colorCustom.value
        val unselectedColor = colorResource(id = R.color.dark_gray_tint_icon)
        // A tab is selected when its route is the current destination or one of its parents
        val selected = currentRoute?.hierarchy?.any { it.route == tab.screen.route } == true
        // For example, if the current destination sits under a parent whose route equals this
        // tab's route, the tab is selected even though the leaf route differs.
        BottomNavigationItem(
            selected = selected,
            onClick = TabNavigationAction(activity, tab),
            icon = { HomeScaffoldContent(tab = tab, tint = tint, navState = navState)() },
            modifier = modifier,
            label = { TabLabelContent(tab = tab)() },
            selectedContentColor = selectedColor,
            unselectedContentColor = unselectedColor
        )
    }
    }

}
