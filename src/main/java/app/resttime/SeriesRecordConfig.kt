/*
 * Holds one series record: a volume and an intensity, each stored as a string value plus a type,
 * with a numeric total and an optional completion date. All fields are var, so instances can
 * change in place.
 */
package app.resttime

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType

data class SeriesRecordConfig(
    var volumenValue: String  = "0",
    var volumenType: WorkoutVolumenType = WorkoutVolumenType.REPETITIONS,
    var intensityValue: String = "0",
    var intensityType: WorkoutIntensityType = WorkoutIntensityType.KILOGRAMS,
    var totalValue: Double = 0.0,
    var dateCompleted: String? = ""
){
    /**
     * Replaces the data-class toString with the YourSeriesRecordConfig prefix. equals, hashCode
     * and copy are still generated from the primary-constructor fields.
     */
    override fun toString(): String {
        return "YourSeriesRecordConfig(" +
                "volumenValue=$volumenValue, " +
                "volumenType=$volumenType, " +
                "intensityValue=$intensityValue, " +
                "intensityType=$intensityType, " +
                "totalValue=$totalValue, " +
                "dateCompleted=$dateCompleted)"
    }
}
