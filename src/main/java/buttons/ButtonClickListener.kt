package buttons

import android.view.View
import app.training.PercentLoadPickerFragment

/** The load picker's cancel button (kind 3): closes the picker with nothing picked. */
class ButtonClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 3) (target as PercentLoadPickerFragment).dismiss()
    }
}
