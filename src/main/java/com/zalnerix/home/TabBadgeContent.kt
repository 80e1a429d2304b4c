/*
 * Draws an 8 dp dot on a tab when the home UI state flags that tab, for the center and chat routes
 * only. Reading the state inside invoke recomposes the badge when that state changes. Each drawer
 * is remembered per tint color.
 */
package com.zalnerix.home

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import navigation.TabItem
import homescreen.HomeViewModel

/**
 * Contenido del badge (indicador circular) para un tab.
 */
class TabBadgeContent(
    private val navTarget: TabItem,
    private val tintColor: Color,
    private val tabStates: State<HomeViewModel.UiState>
) {
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        val state by tabStates
        // The two routes differ, so at most one branch draws, and any other tab gets no dot.
        when {
            state.showCenterTab && navTarget.screen.route == "tabCenter" -> {
                val circleDrawer = remember(tintColor) { CenterTabCircleDrawer(tintColor) }
                Canvas(modifier = Modifier.size(8.dp), onDraw = circleDrawer)
            }
            state.showChatTab && navTarget.screen.route == "tabChat" -> {
                val circleDrawer = remember(tintColor) { ChatTabCircleDrawer(tintColor) }
                Canvas(modifier = Modifier.size(8.dp), onDraw = circleDrawer)
            }
        }
    }
}
