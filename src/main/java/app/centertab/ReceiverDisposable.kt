/*
 * Unregisters a broadcast receiver when the Compose disposable effect that owns it leaves
 * composition.
 */
package app.centertab

import android.content.Context
import android.content.BroadcastReceiver
import androidx.compose.runtime.DisposableEffectResult
import analytics.Analytics

class ReceiverDisposable(
    private val context: Context,
    private val receiver: BroadcastReceiver
) : DisposableEffectResult {
    override fun dispose() {
        // unregisterReceiver throws if the receiver is not registered; the exception is logged
        // instead of being thrown out of dispose.
        try {
            context.unregisterReceiver(receiver)
        } catch (error: Exception) {
            Analytics.logException(error, null)
        }
    }
}
