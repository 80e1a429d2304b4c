package app.workout.action

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries

/** What the exercise detail's bottom sheet offers; the plain instance offers nothing. */
open class SheetContentType {
    /** A done series: edit it. */
    object CompletedSerie : SheetContentType()

    /** The started exercise: the time control, and cancelling it. */
    object ExerciseInProgress : SheetContentType()

    /** A pending series: edit or delete it. */
    class SerieOptions(val serie: WorkoutSeries) : SheetContentType()

    /** The exercise: add a series, the time control, cancel it. */
    object ExerciseOptions : SheetContentType()
}
