package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/** app.theme's label style, under the name that the toggle cards import. */
@Composable
fun labelTextStyle(): TextStyle = app.theme.labelTextStyle()
