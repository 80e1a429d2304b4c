/*
 * Builds a tab's bottom-bar icon as a badged box whose badge is drawn from the tab, the red tint
 * and the UI state.
 */
package com.zalnerix.home

import androidx.compose.material.BadgedBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import homescreen.HomeViewModel
import navigation.TabItem

class HomeScaffoldContent(
    private val tab :  TabItem,
    private val tint: Color,
    private val navState: State<HomeViewModel.UiState>,
) {

    @Composable
    operator fun invoke() {
        BadgedBox(
            badge = { TabBadgeContent(tab, tint, navState)(this) },
            content = { with(BadgedIconContent(tab = tab)) { invoke() } },
        )
    }

}
