package app.workout.util

import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType
import ki.TimeValue
import android.content.Context
import androidx.annotation.StringRes
import org.koin.core.context.GlobalContext

/** An exercise's rest time as the workout screens show and edit it. */
object RestTimeMapper {

    /** The exercise's first series and rest, e.g. "10 reps · 40 kg · 90 s". */
    fun restTimeText(exercise: WorkoutExerciseItem, settings: RegionalConfigurationDataSettings): String =
        listOf(seriesText(exercise, settings), if (exercise.restTime > 0) "${exercise.restTime} s" else "")
            .filter { it.isNotBlank() }.joinToString(" · ")

    /** The volume and intensity of the exercise's first series. */
    fun seriesText(exercise: WorkoutExerciseItem, settings: RegionalConfigurationDataSettings): String {
        val serie = exercise.series.firstOrNull() ?: return ""
        val volume = serie.volumenValue?.let { "$it ${serie.volumenType?.let { type -> text(type.abbreviation) } ?: ""}".trim() }
        val intensity = serie.intensityValue?.let {
            "$it ${serie.intensityType?.let { type -> text(type.abbreviation) } ?: settings.kilogramsText}"
        }
        return listOfNotNull(volume, intensity).joinToString(" · ")
    }

    /** A series' volume as its row shows it; the unit goes beside it. */
    fun volumeText(value: String, type: WorkoutVolumenType?, settings: RegionalConfigurationDataSettings) = value

    fun volumeUnit(type: WorkoutVolumenType?, settings: RegionalConfigurationDataSettings) =
        type?.takeIf { it != WorkoutVolumenType.OTHER }?.let { text(it.abbreviation) } ?: ""

    /** A series' intensity; kilograms in the centre's own unit text. */
    fun intensityText(value: String, type: WorkoutIntensityType?, settings: RegionalConfigurationDataSettings) = value

    fun intensityUnit(type: WorkoutIntensityType?, settings: RegionalConfigurationDataSettings) = when (type) {
        null, WorkoutIntensityType.OTHER -> ""
        WorkoutIntensityType.KILOGRAMS -> settings.kilogramsText
        else -> text(type.abbreviation)
    }

    /** A unit's abbreviation in the app's language. */
    private fun text(@StringRes id: Int): String = GlobalContext.get().get<Context>().getString(id)

    /** [restTime] seconds as hours, minutes and seconds. */
    fun toTimeValue(restTime: Int) = TimeValue(restTime / 3600, restTime % 3600 / 60, restTime % 60)
}
