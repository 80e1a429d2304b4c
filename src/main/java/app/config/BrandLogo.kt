package app.config

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.proyecto.easyfitmx.R

/**
 * Logo centered in a full-width container.
 *
 * The image is drawn only when the string resource `R.string.app_zalnerix`
 * parses as `true`; otherwise the container stays empty.
 */
@Composable
fun BrandLogo(modifier: Modifier = Modifier) {
    // The bottom padding applies even when the logo is hidden, so the gap below stays.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = dimensionResource(id = R.dimen.distance_label_zalnerix)),
        contentAlignment = Alignment.Center
    ) {
        val context = LocalContext.current
        // toBoolean() is true only for "true", ignoring case; any other resource value hides the
        // logo.
        val showLogo = context.getString(R.string.app_zalnerix).toBoolean()
        if (showLogo) {
            Image(
                painter = painterResource(id = R.drawable.zalnerix),
                contentDescription = null
            )
        }
    }
}
