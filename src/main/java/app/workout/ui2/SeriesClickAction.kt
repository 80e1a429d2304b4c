/*
 * Click callback that passes its series to onSeriesClick, doing nothing when no handler was given.
 */
package app.workout.ui2

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries

class SeriesClickAction(
  private val onSeriesClick: ((WorkoutSeries) -> Unit)?,
  private val series: WorkoutSeries,
) : Function0<Unit> {
  override fun invoke() {
    onSeriesClick?.invoke(series)
  }
}
