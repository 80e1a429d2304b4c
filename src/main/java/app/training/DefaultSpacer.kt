package app.training

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The usual gap between the parts of a dialog. */
@Composable
fun DefaultSpacer() {
    Spacer(Modifier.height(16.dp))
}
