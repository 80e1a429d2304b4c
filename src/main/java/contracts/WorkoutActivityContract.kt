/*
 * Opens the workouts' filter screen and reads its answer on return. The config travels out as an
 * extra, and the chosen filters come back in the result intent under another key.
 */
package contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.IntentCompat
import com.zalnerix.common.entities.uimodel.workout.FilterConfigData
import com.zalnerix.common.entities.uimodel.workout.FiltersSelected
import com.zalnerix.workout.activities.FilterByWorkoutsActivity

/**
 * Opens the workouts' filter with the goals and the current choice; answers whether a choice was
 * confirmed, and the filters chosen.
 */
class WorkoutActivityContract : ActivityResultContract<FilterConfigData, Pair<Boolean, FiltersSelected>>() {
    override fun createIntent(context: Context, input: FilterConfigData): Intent =
        Intent(context, FilterByWorkoutsActivity::class.java).putExtra("FILTER_CONFIG", input)

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Boolean, FiltersSelected> {
        // A null intent, as when the screen finishes without setting a result, gives null here,
        // and so does a missing FILTER_SELECTED extra.
        val filters = intent?.let { IntentCompat.getParcelableExtra(it, "FILTER_SELECTED", FiltersSelected::class.java) }
        // The choice counts as confirmed only with RESULT_OK and filters present; a cancel, or OK
        // without the extra, yields (false, FiltersSelected()), so callers always get a non-null
        // selection and must check the flag first.
        return Pair(resultCode == Activity.RESULT_OK && filters != null, filters ?: FiltersSelected())
    }
}
