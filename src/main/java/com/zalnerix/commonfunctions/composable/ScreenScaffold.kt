package com.zalnerix.commonfunctions.composable

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The frame of every Compose screen of the app: the Material theme on a white full-size surface. */
@Composable
fun ScreenScaffold(content: @Composable () -> Unit) {
    MaterialTheme {
        Surface(modifier = Modifier.fillMaxSize(), color = Color.White) {
            content()
        }
    }
}
