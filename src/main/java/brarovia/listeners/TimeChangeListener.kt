/*
 * Converts a picked hours, minutes and seconds into total seconds and stores them in the braroVia
 * field chosen by the item's type. It then re-renders the row text and notifies the change
 * listener.
 */
package brarovia.listeners

import android.content.Context
import databinding.BraroViaBinding
import pickers.TimePickListener

/**
 * TimePickListener implementation for time-based parameters (EXECUTION_TIME, REST_TIME, DURATION).
 */
class TimeChangeListener(
    private val braroViaItem: EditParameterItem,
    private val context: Context,
    private val binding: BraroViaBinding,
) : TimePickListener {
    override fun onTimeChanged(hours: Int, minutes: Int, seconds: Int) {
        val tv = binding.etEditParameter
        val item = braroViaItem
        val paramType = item.type
        val seg = item.braroVia
        // Example: 1 h 2 min 5 s gives 3600 + 120 + 5 = 3725 seconds.
        val totalSeconds = hours * 3600 + minutes * 60 + seconds

        when (paramType) {
            EditParameterType.EXECUTION_TIME -> {
                seg.duration = totalSeconds
                tv.text = item.formatValue(paramType, context)
            }
            EditParameterType.REST_TIME -> {
                seg.rest = totalSeconds
                tv.text = item.formatValue(paramType, context)
            }
            EditParameterType.DURATION -> {
                seg.duration = totalSeconds
                tv.text = item.formatValue(paramType, context)
            }
            else -> {}
        }

        // This runs for every type, including the else branch, where braroVia was not modified.
        braroViaItem.notifyChanged()
    }
}
