package app.workout.format

import app.workout.util.RestTimeMapper
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem

/** What the row of an exercise tells after its series count: its first series and rest; blank for other rows. */
fun workoutItemDetails(workoutItem: WorkoutItem, regionalSettings: RegionalConfigurationDataSettings): String =
    (workoutItem as? WorkoutExerciseItem)?.let { RestTimeMapper.restTimeText(it, regionalSettings) } ?: ""
