/*
 * Receives the percent from the load picker, stores it in braroVia.load inside apply so that
 * formatValue reads the new value, shows it as text, then notifies the item's change listener.
 */
package brarovia.listeners

import android.content.Context
import app.training.PercentPickListener
import databinding.BraroViaBinding

/**
 * PercentPickListener implementation for the LOAD parameter.
 */
class LoadChangeListener(
    private val braroViaItem: EditParameterItem,
    private val context: Context,
    private val binding: BraroViaBinding,
) : PercentPickListener {
    override fun onPercentPicked(percent: Int) {
        binding.etEditParameter.text = braroViaItem.apply {
            braroVia.load = percent
        }.formatValue(EditParameterType.LOAD, context)
        braroViaItem.notifyChanged()
    }
}
