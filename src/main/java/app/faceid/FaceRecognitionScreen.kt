/*
 * Shows the facial-recognition screen: a toolbar with a back action, a title row, the user's face
 * photo in a circle with a dashed border, and a button to redo the registry. The view model
 * supplies both the brand color and the current user's facial-recognition URL, and both are read
 * during composition. When that URL is null, the screen calls onNavConfigFace on its own, the same
 * callback the reset button uses, so the caller owns all navigation.
 */
package app.faceid

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.easyfitmx.R
import app.config.AppButtonParams
import app.config.DashedCircle
import components.toolbar
import faceviewmodel.FaceRecognitionViewModel
import app.theme.bodyTextStyle
import app.theme.titleTextStyle
import widgets.PrimaryButton

@Composable
fun FaceRecognitionContent(
    onBackPressed: () -> Unit,
    onNavConfigFace: () -> Unit,
    faceRecognitionViewModel: FaceRecognitionViewModel
) {
    // Read once per composition and shared by the dashed border and the reset button, so both
    // follow the brand color.
    val borderColor = faceRecognitionViewModel.appSettings.brandColor.toComposeColor()
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { toolbar(AppButtonParams(
            title = stringResource(R.string.txt_id_facial),
            isActive = true,
            action = onBackPressed,
            tintColor = colorResource(id = R.color.white)
        )) }
    ) { paddingValue ->
        Column(
            modifier = Modifier.padding(paddingValue).fillMaxSize().verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title and the green check icon sit side by side, with an 8dp gap between them.
            Row {
                Text(
                    text = stringResource(R.string.txt_facial_registry),
                    fontWeight = FontWeight.Bold,
                    style = titleTextStyle()
                )
                Spacer(modifier = Modifier.width(8.dp))
                Icon(painter = painterResource(id = R.drawable.ic_check_circle_green), contentDescription = null,
                    tint = colorResource(id = R.color.status_green))
            }
            Spacer(modifier = Modifier.height(32.dp))
            // Clipping the box to a circle keeps both the photo and the dashed border inside a
            // round frame.
            Box(modifier = Modifier.size(227.dp).clip(CircleShape)) {
                // Without a facial registry the face setup is opened and a placeholder is shown
                val url = faceRecognitionViewModel.appSettings.getUser().urlFacialRecognition
                // The navigation runs in an effect, once per change of the URL, not on each
                // recomposition.
                LaunchedEffect(url) {
                    if (url == null) onNavConfigFace.invoke()
                }
                // The model is typed Any because it is either the URL string or a drawable
                // resource id, and Coil's ImageRequest accepts both as data.
                val photo: Any = url ?: R.drawable.nofoto
                // The 10dp padding shrinks the photo inside the box, which leaves a ring free for
                // the dashed circle.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(photo).build(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().padding(10.dp).clip(CircleShape)
                )
                // Box children are drawn in order, so the dashed circle is drawn over the photo.
                DashedCircle(borderColor)
            }

            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = stringResource(R.string.txt_reset_facial_registry),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
                style = bodyTextStyle()
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The button reuses the same callback that opens the face setup automatically when no
            // URL exists.
            PrimaryButton(
                text = stringResource(R.string.btn_txt_reset_facial_registry),
                onClick = onNavConfigFace,
                modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                color = borderColor,
                enabled = true
            )
        }
    }
}
