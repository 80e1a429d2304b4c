package app.workout.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import buttons.PrimaryButton
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType

/**
 * The exercise detail's series form, in the form its screen calls (the workout editor's fuller
 * EditWorkoutScreen in WorkoutEditScreenKt.kt is not in the build yet): volume, intensity and
 * effort of one series; accept hands them back, a tap outside [onClick] drops them.
 */
@Composable
fun EditWorkoutScreen(
    visibleScreen: Boolean,
    titleScreen: String,
    seriesNumber: Int,
    volume: String?,
    intensity: String?,
    effort: String?,
    typeVolumeWorkout: WorkoutVolumenType?,
    typeIntensityWorkout: WorkoutIntensityType?,
    typeEffortWorkout: WorkoutEffortType?,
    isSuperSerie: Boolean,
    primaryColor: Int,
    secondaryColor: Int,
    regionalConfiguration: RegionalConfigurationDataSettings,
    onClick: () -> Unit,
    onAcceptClick: (SerieUpdate) -> Unit
) {
    if (!visibleScreen) return
    val volumeText = remember(seriesNumber) { mutableStateOf(volume ?: "") }
    val intensityText = remember(seriesNumber) { mutableStateOf(intensity ?: "") }
    val effortText = remember(seriesNumber) { mutableStateOf(effort ?: "") }
    Dialog(onDismissRequest = onClick) {
        Column(Modifier.background(Color.White).padding(16.dp)) {
            Text(titleScreen.ifEmpty {
                String.format(stringResource(if (isSuperSerie) R.string.txt_lap_count else R.string.txt_serie_count), seriesNumber)
            })
            listOf(
                Triple(R.string.txt_volumen_label, volumeText, "serie_volume"),
                Triple(R.string.txt_intensity_label, intensityText, "serie_intensity"),
                Triple(R.string.txt_effort_label, effortText, "serie_effort")
            ).forEach { (label, text, tag) ->
                OutlinedTextField(
                    value = text.value,
                    onValueChange = { text.value = it },
                    label = { Text(stringResource(label)) },
                    modifier = Modifier.fillMaxWidth().testTag(tag)
                )
            }
            PrimaryButton(
                text = stringResource(R.string.btn_txt_accept),
                onClick = {
                    onAcceptClick(
                        SerieUpdate(
                            seriesNumber, volumeText.value, intensityText.value, effortText.value,
                            typeVolumeWorkout, typeIntensityWorkout, typeEffortWorkout
                        )
                    )
                },
                backgroundColor = Color(primaryColor),
                textColor = Color.White
            )
        }
    }
}
