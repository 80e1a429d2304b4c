package app.core.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/** An exercise's pictures: the main one and, when there is one, the second. */
data class ExerciseImages(val image: String?, val secondaryImage: String?)

/** An exercise's videos: the centre's own and the bank's. */
data class ExerciseVideos(val customVideo: String?, val video: String?)

data class ExerciseMedia(val images: ExerciseImages, val videos: ExerciseVideos)

/** The top of an exercise's page: its main picture across the width. */
@Composable
fun ExerciseMediaHeader(media: ExerciseMedia) {
    AsyncImage(
        model = media.images.image ?: media.images.secondaryImage,
        contentDescription = null,
        modifier = Modifier.fillMaxWidth().height(204.dp),
        contentScale = ContentScale.Crop
    )
}
