/*
 * Runs one scale weighing and publishes its progress on resultLiveData. Scale events come in
 * through bluetoothCallback and measureCallback. A connection posts CONNECTED, a finished session
 * posts FINISH with no data, and a measurement posts DATA with a WeightData, or FINISH when the
 * readings fail the check. Every ending path calls releaseBascule, which tears down the manager's
 * scan, connection and session and then drops basculeManager. A BasculeTimer held in timer ends
 * the weighing with FINISH after 35 seconds, and both callbacks cancel and clear it so it cannot
 * fire after they have ended the weighing.
 */
package bascule

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import bluetooth.BluetoothRegistry
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import constants.AppConstants
import common.AppLiveData
import analytics.Analytics
import core.BasculeCallback
import listeners.ScaleListener
import measure.MeasureError
import measure.MeasureResult
import models.BasculeStatus
import models.BasculeStatus.CONNECTED
import models.BasculeStatus.DATA
import models.BasculeStatus.FINISH
import repositories.BasculeConfigRepository
import scale.BasculeManager
import settings.SettingsRepository
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class BasculeViewModel(
    private val context: Context,
    private val basculeConfigRepository: BasculeConfigRepository,
    private val settingsRepository: SettingsRepository,
) : ViewModel() {

    /**
     * Assigned from outside. Every call through it uses ?., so while it is null, measuring and
     * releasing do nothing.
     */
    var basculeManager: BasculeManager? = null
    var timer: CountDownTimer? = null
    /**
     * The first value is the status and the second the weighing. The second is non-null only with
     * DATA; CONNECTED and FINISH always carry null.
     */
    val resultLiveData = AppLiveData<Pair<BasculeStatus, WeightData?>>()

    /**
     * timer: libera la bascula y setea el estatus de finish con resultado null.
     *
     */
    inner class BasculeTimer : CountDownTimer(35000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // No Action
        }

        // Unlike the callbacks' endings, this leaves timer set, since the finished timer is the
        // one calling.
        override fun onFinish() {
            releaseBascule()
            resultLiveData.value = FINISH to null
        }
    }

    val bluetoothCallback = object : ScaleListener {
        override fun onDeviceConnected(bluetoothDevice: BluetoothDevice?) {
            resultLiveData.value = CONNECTED to null
        }

        override fun onDeviceDisconnected(bluetoothDevice: BluetoothDevice?) {
            // no Action
        }

        // Ends the weighing without data. The timer is cancelled and cleared too, so it cannot
        // post a second FINISH later.
        override fun onFinish() {
            releaseBascule()
            timer?.cancel()
            timer = null
            resultLiveData.value = FINISH to null
        }
    }

    val measureCallback = object : BasculeCallback {
        override fun onTimeUpdate(millis: Long) {
            // No Action
        }

        @SuppressLint("SimpleDateFormat")
        override fun onMeasureResult(measureResult: MeasureResult) {
            // Stops the timeout and frees the scale before judging the reading, so both happen
            // whether the result is kept or rejected.
            timer?.cancel()
            timer = null
            releaseBascule()
            // && binds tighter than ||, so this reads as two resistance/impedance pairs joined by
            // ||. A result that passes neither pair posts FINISH with no data.
            val measureIsOk =
                measureResult.resistance != -1f && measureResult.impedance != -1f ||
                    measureResult.resistance != 0f && measureResult.impedance != 0f
            if (measureIsOk) {
                // Only members whose config loads, whose height lies in AppConstants.heightRange
                // and who are at least 19 get the full body composition. Everyone else gets the
                // weight alone.
                val isConfigAllowed = checkUserAllowedForConfig()
                if (isConfigAllowed) {
                    // Stamps the reading in UTC with a literal Z suffix, whatever the device's
                    // time zone.
                    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
                    format.timeZone = TimeZone.getTimeZone("UTC")
                    val date = format.format(Date())
                    // The arguments are positional, so their order must match WeightData's
                    // constructor.
                    resultLiveData.value = DATA to measureResult.run {
                        WeightData(
                            weight,
                            impedance,
                            resistance,
                            muscleMass,
                            waterPercentage,
                            calories,
                            boneMass,
                            bodyFat,
                            basalMetabolism,
                            calories,
                            waterPercentage,
                            date,
                        )
                    }
                } else {
                    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
                    format.timeZone = TimeZone.getTimeZone("UTC")
                    val date = format.format(Date())
                    // Named arguments: every other WeightData field keeps its constructor default.
                    resultLiveData.value = DATA to measureResult.run {
                        WeightData(
                            weight = weight,
                            date = date,
                        )
                    }
                }
            } else {
                resultLiveData.value = FINISH to null
            }
        }

        private fun checkUserAllowedForConfig(): Boolean {
            // Any failure to read the config is logged with the member's center details and counts
            // as not allowed.
            val configPreferences = try {
                basculeConfigRepository.basculeConfig()
            } catch (exception: Exception) {
                Analytics.logError(
                    exception,
                    mutableMapOf(
                        "isNullPersonalData" to (basculeConfigRepository.personalData.getData() == null)
                            .toString(),
                        "idTgCustom" to basculeConfigRepository.context.getString(R.string.idTgCustom),
                        "idCenter" to basculeConfigRepository.centerInfo.centerId(),
                        "centerName" to basculeConfigRepository.centerInfo.centerName(),
                    ),
                )
                return false
            }
            val userHeight = configPreferences.height
            val userBirthDate = configPreferences.birthdate
            // The birth date is read as yyyy-MM-dd. An unparseable value becomes null, which makes
            // the age 0 and so fails the age check.
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val birthDate = try {
                format.parse(userBirthDate)
            } catch (exception: ParseException) {
                null
            }
            val today = Date()
            // Whole years come from integer division of the elapsed milliseconds, using 365-day
            // years with no leap days. For example, 7000 days gives 7000/365 = 19 (cut down from
            // 19.2), which passes. Near a birthday the count can lag by a few days.
            val userAge =
                (birthDate?.let { today.time - it.time }?.div(1000)?.div(60)?.div(60)?.div(24)
                    ?.div(365) ?: 0).toInt()
            return userHeight in AppConstants.heightRange && userAge >= 19
        }

        override fun onResult(result: MeasureError) {
            // No Action
        }

        override fun onFinalResult(result: MeasureResult) {
            // No Action
        }

        override fun onScaleReady() {
            // No Action
        }

        override fun onStopped() {
            // No Action
        }

        override fun onConnecting() {
            // No Action
        }

        override fun onDisconnected() {
            // No Action
        }

        override fun onMeasureStarted() {
            // No Action
        }
    }

    /** Measures the member on the connected scale; its result comes to [measureCallback]. */
    fun startMeasurement() {
        basculeManager?.startMeasurement()
    }

    /**
     * Tears the scale down in three passes and then drops the manager. Every step is null-safe, so
     * it can run repeatedly, from the timer as well as from both callbacks.
     */
    fun releaseBascule() {
        basculeManager?.run {
            stopMeasurement()
        }
        // stops pending messages, the scan and the connection
        basculeManager?.run {
            handler?.removeMessages(2)
            scanner?.stopScan()
            connection?.disconnect()
            isMeasuring = false
        }
        // frees the scanner, the bluetooth state listener and the connection
        basculeManager?.run {
            // The scanner is stopped only if it is still scanning, then dropped.
            scanner?.let {
                if (it.isScanning) {
                    it.stopScan()
                }
                scanner = null
            }
            val registry = BluetoothRegistry.getInstance()
            val listener = stateListener
            // The registry's receiver is shared by all its listeners. It is unregistered only when
            // this listener was actually removed and was the last one.
            if (listener != null && registry.listeners.remove(listener) && registry.listeners.size == 0) {
                registry.context.unregisterReceiver(registry.receiver)
                registry.receiver = null
            }
            handler?.removeMessages(2)
            scanner?.stopScan()
            connection?.let { bluetoothConnection ->
                bluetoothConnection.session?.let { session ->
                    session.close(true)
                    session.handler?.let { sessionHandler ->
                        sessionHandler.removeCallbacksAndMessages(null)
                        sessionHandler.reference?.let { reference ->
                            reference.clear()
                            sessionHandler.reference = null
                        }
                        session.handler = null
                    }
                    session.callback = null
                    session.device = null
                    session.isConnected = false
                    // Interrupts the session's worker thread and clears the field so nothing
                    // reuses it.
                    session.workerThread?.let { thread ->
                        thread.interrupt()
                        session.workerThread = null
                    }
                    bluetoothConnection.session = null
                }
                connection = null
            }
        }
        // With the manager gone, startMeasurement and later releases do nothing until a new
        // manager is assigned.
        basculeManager = null
    }
}
