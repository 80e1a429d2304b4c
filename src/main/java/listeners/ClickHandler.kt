package listeners

import android.view.View
import com.zalnerix.healthtest.ui.activities.HealthTestActivity

/** A screen's click, by [kind]; [target] is the screen. */
class ClickHandler(val kind: Int, val target: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // The health test explanation's "understood": it shows no more, and leaves.
            else -> {
                val activity = target as HealthTestActivity
                activity.viewModel.hideTestInfo(activity.args.healthTestArguments.typeHealthTest)
                activity.onCloseClicked()
            }
        }
    }
}
