/*
 * Draws a tab's icon as the content of a badged box; being a BoxScope extension, it only runs
 * inside a box scope supplied through with().
 */
package com.zalnerix.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import navigation.TabItem

class BadgedIconContent(
    private val tab : TabItem,
) {

    @Composable
    operator fun BoxScope.invoke() {
        Icon(
            painter = painterResource(tab.icon),
            contentDescription = null
        )
    }

}
