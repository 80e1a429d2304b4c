/*
 * Renders a video's description as full-width body text, or a localized placeholder when the video
 * has none.
 */
package app.videos

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.bodyTextStyle
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.Video

@Composable
internal fun LazyItemScope.VideoDescriptionItem(
    video: Video
) {
    // Only null triggers the placeholder. An empty or blank description is shown as is, leaving a
    // padded gap of 24dp above and 30dp below.
    val text = video.description ?: stringResource(
        R.string.txt_not_description_virtual_class
    )
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(
            start = 16.dp,
            top = 24.dp,
            end = 16.dp,
            bottom = 30.dp,
        ),
        style = bodyTextStyle(),
    )
}
