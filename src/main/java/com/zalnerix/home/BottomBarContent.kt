/*
 * Draws the white bottom navigation bar and fills it with one item per tab from the current UI
 * state.
 */
package com.zalnerix.home

import androidx.compose.foundation.background
import androidx.compose.material.BottomNavigation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import homescreen.HomeViewModel

class BottomBarContent(
    private val activity: HomeActivity,
    private val navState: State<HomeViewModel.UiState>,
    private val tint: Color
) {

    @Composable
    operator fun invoke() {
        BottomNavigation(
            modifier = Modifier.background(Color.White),
            content = { with(BottomNavItems(activity = activity, navState = navState, tint = tint)) { invoke() } }
        )
    }

}
