/*
 * Draws a tab's label text, giving the marketplace tab a fixed string resource instead of its
 * configured label.
 */
package com.zalnerix.home

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.proyecto.easyfitmx.R
import navigation.TabItem

class TabLabelContent(
    private val tab : TabItem
) {

    @Composable
    operator fun invoke() {
        // The marketplace tab always shows its own label instead of the configured one
        val label = if (tab.screen.route == "tabMarketplace") {
            stringResource(R.string.txt_marketplace_label)
        } else {
            // A tab with no label gets an empty string, so its item still has a text slot.
            tab.label ?: ""
        }
        // The text is kept to one 11sp line cut with an ellipsis, so a long label cannot wrap and
        // change the bar's height.
        Text(
            text = label,
            fontSize = 11.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

}
