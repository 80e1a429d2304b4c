// STAND-IN for the scale SDK's Bluetooth registry (see scale/StandInScale.kt).
package bluetooth

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/** The listeners of the Bluetooth state, with the one receiver that serves them all. */
class BluetoothRegistry private constructor() {

    fun interface StateListener {
        fun onStateChanged(state: Int)
    }

    val listeners = mutableListOf<StateListener>()
    lateinit var context: Context
    var receiver: BroadcastReceiver? = null

    /** Adds [listener]; the first one registers the receiver. */
    fun register(context: Context, listener: StateListener) {
        this.context = context
        if (receiver == null) {
            receiver = object : BroadcastReceiver() {
                override fun onReceive(c: Context, intent: Intent) {
                    val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                    listeners.toList().forEach { it.onStateChanged(state) }
                }
            }
            context.registerReceiver(receiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
        }
        listeners.add(listener)
    }

    companion object {
        private val instance = BluetoothRegistry()

        @JvmStatic
        fun getInstance() = instance
    }
}
