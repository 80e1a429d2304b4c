package fit

import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType

/** The Google Fit data the app reads: steps and calories. */
object GoogleFitConfig {
    val fitnessOptions: FitnessOptions = FitnessOptions.builder()
        .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
        .addDataType(DataType.TYPE_CALORIES_EXPENDED, FitnessOptions.ACCESS_READ)
        .build()
}
