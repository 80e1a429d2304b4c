package workout

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType

/** The effort type's abbreviation (RIR, RPE...); none without a type. */
@Composable
fun effortLabel(effortType: WorkoutEffortType?): String = effortType?.let { stringResource(it.abbreviation) } ?: ""

/** A value as the server sends it, without a trailing ".0". */
fun formatValueText(valueFromAPI: String): String = valueFromAPI.removeSuffix(".0")
