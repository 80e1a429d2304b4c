/*
 * Draws the header row above the video description as a tab strip. The localized description label
 * is the only titled tab, it is fixed as selected, and it is tinted with the caller's color.
 */
package app.videos

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.config.SectionTabs
import com.proyecto.easyfitmx.R

@Composable
internal fun LazyItemScope.DescriptionSectionItem(
    color: Color
) {
    Row(modifier = Modifier.padding(top = 16.dp)) {
        val descText = stringResource(
            R.string.txt_description
        )

        // The second tab has an empty label and false as its flag. Clicks go to NoOpIntCallback,
        // so selectedIndex stays 0.
        SectionTabs(
            tabs = listOf(Pair(descText, true), Pair("", false)),
            selectedIndex = 0,
            color = color,
            onTabClick = NoOpIntCallback,
        )
    }
}
