package mappers

import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType

/** The exercise's series and the first one's volume and load, as a row shows it: "3 x 10 · 40 kg". */
fun WorkoutExerciseItem.getInfoForExercise(settings: RegionalConfigurationDataSettings): String {
    val first = series.firstOrNull() ?: return ""
    val load = first.intensityValue?.let {
        if (first.intensityType == WorkoutIntensityType.KILOGRAMS) "$it ${settings.kilogramsText}" else it
    }
    return listOfNotNull("${series.size} x ${first.volumenValue ?: "-"}", load).joinToString(" · ")
}
