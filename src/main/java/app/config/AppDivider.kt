package app.config

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.proyecto.easyfitmx.R

/** The full-width line under a toolbar or between a dialog's parts. */
@Composable
fun AppDivider(modifier: Modifier = Modifier) {
    Divider(modifier = modifier, color = colorResource(R.color.gray_tint_icon))
}
