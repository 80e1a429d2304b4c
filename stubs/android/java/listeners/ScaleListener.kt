// STAND-IN for the scale SDK's connection listener (see scale/StandInScale.kt).
package listeners

import android.bluetooth.BluetoothDevice

/** What the scale tells of its connection. */
interface ScaleListener {
    fun onDeviceConnected(bluetoothDevice: BluetoothDevice?)
    fun onDeviceDisconnected(bluetoothDevice: BluetoothDevice?)
    fun onFinish()
}
