package pickers

import android.view.View
import app.training.PercentLoadPickerFragment

/** The load picker's confirm button (kind 1): tells the percent picked and closes the picker. */
class PickerClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind != 1) return
        val picker = target as PercentLoadPickerFragment
        picker.adapter?.let { picker.listener?.onPercentPicked(it.selectedPercent) }
        picker.dismiss()
    }
}
