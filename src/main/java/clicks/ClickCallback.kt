package clicks

import android.view.View
import com.zalnerix.healthtest.ui.activities.HealthTestActivity

/** A screen's click, by [kind]; [target] is the screen. */
class ClickCallback(val kind: Int, val target: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // The health test explanation's close.
            else -> (target as HealthTestActivity).onCloseClicked()
        }
    }
}
