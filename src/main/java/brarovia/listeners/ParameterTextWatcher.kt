/*
 * Ends the inline repetitions edit started in EditParameterItem. On the first text change it hides
 * the edit indicator, shows the edit icon and sets the row background to the item's tint color. It
 * then unregisters itself, so later keystrokes do not run it again.
 */
package brarovia.listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import databinding.BraroViaBinding

/**
 * Restores the normal (non-editing) UI state once the parameter text changes.
 */
class ParameterTextWatcher(
    private val binding: BraroViaBinding,
    private val item: EditParameterItem,
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        binding.viewEditIndicator.visibility = View.GONE
        binding.lyEditParameter.setBackgroundColor(item.tintColor)
        binding.ivEditParameter.visibility = View.VISIBLE
        binding.etEditParameter.removeTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
