/*
 * Registers the colour-change receiver each time the lifecycle reaches ON_RESUME.
 */
package com.zalnerix.home

import android.content.Context
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle

class ResumeReceiverObserver(
    private val context: Context,
    private val receiver: ColorChangeReceiver
) : (Lifecycle.Event) -> Unit {

    override fun invoke(event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // The filter holds the same action string the receiver checks.
                val intentFilterCustomColor = IntentFilter(
                    "com.Zaltalin.TgApp.CHANGE_COLOR_CUSTOM",
                )
                // Registration happens on every resume; no other lifecycle event triggers an
                // action here.
                context.registerReceiver(
                    receiver,
                    intentFilterCustomColor
                )
            }

            else -> {}
        }
    }

}
