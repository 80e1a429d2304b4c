/*
 * STAND-IN for the Bluetooth scale and its SDK (a device, which can't be had here). Only what the
 * app calls: the registry of Bluetooth state listeners, the manager that scans, connects and
 * measures, its listener and callback, and the measurement. The scale is always found and
 * connects at once; a measurement hands back the next reading that a test or run gave
 * [StandInScale.readings], and with none the scale finishes without a reading.
 */
package scale

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Handler
import android.os.Looper
import bluetooth.BluetoothRegistry
import core.BasculeCallback
import listeners.ScaleListener
import measure.MeasureResult
import java.lang.ref.WeakReference

/** The readings the stand-in scale hands back, one per measurement, in order. */
object StandInScale {
    @JvmField
    val readings = ArrayDeque<MeasureResult>()
}

/** Scans for the scale, connects to it and measures; every callback comes on the main thread. */
class BasculeManager(
    context: Context,
    private val scaleListener: ScaleListener,
    private val callback: BasculeCallback
) {
    var handler: Handler? = Handler(Looper.getMainLooper())
    var scanner: Scanner? = null
    var connection: BluetoothConnection? = null
    var isMeasuring = false
    var stateListener: BluetoothRegistry.StateListener? = BluetoothRegistry.StateListener { }

    init {
        BluetoothRegistry.getInstance().register(context.applicationContext, stateListener!!)
    }

    /** Looks for the scale: it is found and connected at once. */
    fun startScan() {
        scanner = Scanner().also { it.isScanning = true }
        callback.onConnecting()
        handler?.post {
            scanner?.stopScan()
            connection = BluetoothConnection().apply { session = Session().also { it.isConnected = true } }
            callback.onScaleReady()
            scaleListener.onDeviceConnected(null)
        }
    }

    /** Measures the member on the connected scale: its next reading, or the end without one. */
    fun startMeasurement() {
        isMeasuring = true
        callback.onMeasureStarted()
        handler?.post {
            if (!isMeasuring) return@post
            isMeasuring = false
            val reading = StandInScale.readings.removeFirstOrNull()
            if (reading != null) callback.onMeasureResult(reading) else scaleListener.onFinish()
        }
    }

    fun stopMeasurement() {
        isMeasuring = false
    }
}

/** The scan for the scale. */
class Scanner {
    var isScanning = false

    fun stopScan() {
        isScanning = false
    }
}

/** The connection to the scale and its session. */
class BluetoothConnection {
    var session: Session? = null

    fun disconnect() {
        session?.isConnected = false
    }
}

/** The open session with the scale: its handler, callback, device and worker. */
class Session {
    var handler: SessionHandler? = null
    var callback: Any? = null
    var device: BluetoothDevice? = null
    var isConnected = false
    var workerThread: Thread? = null

    fun close(force: Boolean) {
        isConnected = false
    }
}

/** The session's handler, holding its owner weakly. */
class SessionHandler(looper: Looper) : Handler(looper) {
    var reference: WeakReference<Any>? = null
}
