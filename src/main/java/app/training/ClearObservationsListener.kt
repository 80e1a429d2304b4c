package app.training

import android.view.View

/** The observation's clear button while the observation is only shown (kind 1): it takes no action. */
class ClearObservationsListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {}
}
