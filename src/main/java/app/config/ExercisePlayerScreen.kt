package app.config

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

object ExercisePlayerScreen {
    /** The exercise's preview picture (its own, else the basic one) at the top of its information. */
    @Composable
    fun ExercisePlayer(playerComponentConfig: PlayerComponentConfig) {
        AsyncImage(
            model = playerComponentConfig.image.urlCustom ?: playerComponentConfig.image.urlBasic,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().height(204.dp)
        )
    }
}
