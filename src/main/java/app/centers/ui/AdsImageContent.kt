/*
 * Shows the photo of an ads record as a cropped image that fills a padded box. Coil loads it
 * asynchronously, and a fixed placeholder URL is used when the record has no photo or its photo
 * has no URL.
 */
package app.centers.ui

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.zalnerix.common.entities.api.ads.AdsData

class AdsImageContent(private val ads: AdsData) {
    companion object {
        const val FALLBACK_IMAGE_URL =
            "https://cdn.example/tasks/no-photo.jpg"
    }

    @Composable
    operator fun invoke(padding: PaddingValues) {
        Box(
            modifier = Modifier.padding(padding).fillMaxSize()
        ) {
            val photo = ads.photo
            // photo?.url is null both when there is no photo and when the photo's url is null, so
            // both cases fall through to the placeholder below.
            var imageUrl = photo?.url
            if (imageUrl == null) {
                imageUrl = FALLBACK_IMAGE_URL
            }
            // The request is built from the current Android context and the URL string parsed into
            // a Uri. contentDescription is null, so accessibility services treat the image as
            // decorative.
            val request = ImageRequest.Builder(LocalContext.current)
                .data(Uri.parse(imageUrl))
                .build()
            // The image fills the box minus 24dp on every side and is cropped to cover that area
            // rather than letterboxed.
            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(24.dp),
                contentScale = ContentScale.Crop
            )
        }
    }
}
