/*
 * Renders a clickable video preview, with the thumbnail filling the width and a play icon over its
 * center. Tapping anywhere in the box runs OpenVideoUrlAction, which opens the video's url and, on
 * success, calls the view model's onResume.
 */
package app.videos

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.virtualclass.VirtualClassViewModel
import coil.compose.AsyncImage
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.Video

@Composable
internal fun LazyItemScope.VideoThumbnailItem(
    context: Context,
    video: Video,
    viewModel: VirtualClassViewModel
) {
    // A new OpenVideoUrlAction is built on each recomposition, capturing the current context,
    // video and view model.
    Box(
        modifier = Modifier.fillMaxWidth().clickable(
            enabled = true,
            onClick = OpenVideoUrlAction(context, video, viewModel),
        ),
    ) {
        // Uses imageSecondary's url, or image.url when imageSecondary is null. FillWidth scales
        // the image to the full width and keeps its aspect ratio.
        AsyncImage(
            model = video.imageSecondary?.url ?: video.image.url,
            contentDescription = "Video Preview",
            modifier = Modifier.fillMaxWidth(),
            alignment = Alignment.Center,
            contentScale = ContentScale.FillWidth,
        )

        // Drawn after the thumbnail so it sits on top, at 48dp and tinted white.
        Image(
            painter = painterResource(R.drawable.ic_play_youtube),
            contentDescription = null,
            modifier = Modifier.size(48.dp).align(Alignment.Center),
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(Color.White),
        )
    }
}
