package uicallbacks

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/** A screen's result that nothing is done with (kind 12: the see-workout screen's delete launcher). */
class ActivityCallback(private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {}
}
