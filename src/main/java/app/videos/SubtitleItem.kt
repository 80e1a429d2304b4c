/*
 * Shows the second '|'-separated part of a video title as a centered headline.
 */
package app.videos

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.headlineTextStyleCenter

@Composable
internal fun LazyItemScope.SubtitleItem(
    texts: List<String>
) {
    // For "Yoga | Level 1" the list is ["Yoga ", " Level 1"], which gives "Level 1". With fewer
    // than two parts the text is empty.
    val text: String = if (texts.size > 1) texts[1].trim() else ""
    Text(
        text = text,
        style = headlineTextStyleCenter(),
        modifier = Modifier.fillMaxWidth().padding(
            start = 16.dp,
            top = 24.dp,
            end = 16.dp,
        ),
    )
}
