/*
 * Centres a circular progress spinner in a full-width box with 16dp of padding, drawn in the
 * caller's colour.
 */
package app.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The spinner shown while a screen waits for the server, in [color]. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier, color: Color) {
    // The box fills the width so that Alignment.Center puts the spinner at the horizontal middle.
    Box(modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = color)
    }
}
