package training

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The space between the parts of a list of series. */
object TrainingListSpacing {
    @Composable
    fun separate() {
        Spacer(modifier = Modifier.height(8.dp))
    }
}
