package app.config

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.proyecto.easyfitmx.R

/** The thin line between the sections of a screen. */
@Composable
fun SectionDivider(modifier: Modifier = Modifier) {
    Divider(modifier = modifier, color = colorResource(R.color.separator_card))
}
