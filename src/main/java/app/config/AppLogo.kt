/*
 * Draws the app's logo drawable across the full width at a fixed 40dp height. The default Fit
 * scale keeps the logo's proportions inside that box.
 */
package app.config

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.easyfitmx.R

/** The app's logo, centred at the foot of a screen. */
@Composable
fun AppLogo(modifier: Modifier = Modifier) {
    // The app's name is the content description, so screen readers announce the logo by that name.
    Image(
        painterResource(R.drawable.ic_app_logo),
        contentDescription = stringResource(R.string.app_name),
        modifier = modifier.fillMaxWidth().height(40.dp)
    )
}
