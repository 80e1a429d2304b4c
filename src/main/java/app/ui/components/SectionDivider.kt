/*
 * Draws a 1 dp line in the separator colour. The Box has no content and sets no width, so the
 * caller's modifier must give it one, such as fillMaxWidth.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.proyecto.easyfitmx.R

/** The thin line between the sections of a screen. */
@Composable
fun SectionDivider(modifier: Modifier = Modifier) {
    Box(modifier = modifier.height(1.dp).background(colorResource(R.color.separator_card)))
}
