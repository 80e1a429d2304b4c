package app.workout.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.bodyTextStyle
import app.theme.titleTextStyle

/** A title and a subtitle, the subtitle cut after [maxLines] lines. */
data class ExerciseInfoState(val title: String?, val subtitle: String?, val maxLines: Int)

/** The title and subtitle of a workout or exercise under its picture. */
@Composable
fun ExerciseInfo(state: ExerciseInfoState) {
    Column(Modifier.fillMaxWidth().padding(start = 16.dp, top = 24.dp, end = 16.dp)) {
        Text(text = state.title ?: "", style = titleTextStyle())
        state.subtitle?.let {
            Text(text = it, style = bodyTextStyle(), maxLines = state.maxLines, overflow = TextOverflow.Ellipsis)
        }
    }
}
