package brarovia.listeners

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import extensions.kgToLbs
import extensions.roundTo
import extensions.toPrecisionTg
import pickers.TimePickListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/** A duration picked as hours, minutes and seconds, told to its listener. */
class TimePicker : DialogFragment() {

    private var title: String? = null
    private var listener: TimePickListener? = null

    fun setTitle(title: String) {
        this.title = title
    }

    fun setListener(listener: TimePickListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val pickers = listOf(23, 59, 59).map { max -> NumberPicker(requireContext()).apply { maxValue = max } }
        val row = LinearLayout(requireContext()).apply { pickers.forEach { addView(it) } }
        return AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setView(row)
            .setPositiveButton(R.string.btn_txt_accept) { _, _ ->
                listener?.onTimeChanged(pickers[0].value, pickers[1].value, pickers[2].value)
            }
            .create()
    }
}

/** The series' time as the server keeps it: UTC, "yyyy-MM-dd'T'HH:mm:ss'Z'". */
private fun utcFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
    timeZone = TimeZone.getTimeZone("UTC")
}

/** [datePerformed] in [zone], or now when it is empty or can't be read. */
private fun calendarOf(datePerformed: String, zone: TimeZone): Calendar = Calendar.getInstance(zone).apply {
    runCatching { utcFormat().parse(datePerformed) }.getOrNull()?.let { time = it }
}

/** A picker's day and zone as its arguments, which the system hands back when it rebuilds the dialog. */
private fun pickerArguments(datePerformed: String, zone: TimeZone) = bundleOf("datePerformed" to datePerformed, "zone" to zone.id)

/** The calendar of the arguments that [pickerArguments] gave. */
private fun Bundle.calendar() = calendarOf(getString("datePerformed").orEmpty(), TimeZone.getTimeZone(getString("zone")))

/**
 * The day of a series, from [datePerformed] in the centre's time zone; the listener gets the day
 * picked and the series' time with that day and its own time of day.
 */
class DatePickerFragment : DialogFragment() {

    private val calendar by lazy { requireArguments().calendar() }
    private var listener: ((Int, Int, Int, String) -> Unit)? = null

    fun setListener(listener: (year: Int, month: Int, day: Int, datePerformedComplete: String) -> Unit) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        DatePickerDialog(requireContext(), { _, year, month, day ->
            calendar.set(year, month, day)
            listener?.invoke(year, month, day, utcFormat().format(calendar.time))
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))

    companion object {
        fun newInstance(datePerformed: String, zone: TimeZone) =
            DatePickerFragment().apply { arguments = pickerArguments(datePerformed, zone) }
    }
}

/** The time of day of a series, from [datePerformed] in the centre's time zone. */
class TimePickerFragment : DialogFragment() {

    private val calendar by lazy { requireArguments().calendar() }
    private var listener: ((Int, Int) -> Unit)? = null

    fun setListener(listener: (hour: Int, minute: Int) -> Unit) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        TimePickerDialog(requireContext(), { _, hour, minute -> listener?.invoke(hour, minute) },
            calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true)

    companion object {
        fun newInstance(datePerformed: String, zone: TimeZone) =
            TimePickerFragment().apply { arguments = pickerArguments(datePerformed, zone) }
    }
}

/** A weight in kilograms, shown in the centre's measurement system. */
class Weight(val kg: Double, val measurementSystem: String)

/** A distance in metres, shown in the centre's measurement system (a picked one is in that unit). */
class Distance(val meters: Double, val measurementSystem: String)

/**
 * Asks for a weight in the centre's unit (kilograms, or pounds when it measures otherwise) over
 * [activity], and tells the weight picked, then the parent.
 */
class WeigthPicktListener(
    weight: Weight,
    regionalConfig: RegionalConfigurationDataSettings,
    activity: AppCompatActivity,
    onWeightPickedListener: (Weight) -> Unit,
    notifyFromParent: () -> Unit
) {
    init {
        val metric = regionalConfig.centimetersText == "cm"
        val shown = if (metric) weight.kg else weight.kg.kgToLbs()
        askNumber(activity, regionalConfig.kilogramsText, shown.roundTo(2).toPrecisionTg()) { value ->
            onWeightPickedListener(Weight(if (metric) value else value / 2.20462, weight.measurementSystem))
            notifyFromParent()
        }
    }
}

/**
 * Asks for a distance in the centre's unit (metres, or miles when it measures otherwise) over
 * [activity], and tells the distance picked in that unit, then the parent.
 */
class DistancePickListener(
    distance: Distance,
    regionalConfig: RegionalConfigurationDataSettings,
    activity: AppCompatActivity,
    onDistancePickedListener: (Distance) -> Unit,
    notifyFromParent: () -> Unit
) {
    init {
        val shown = if (regionalConfig.centimetersText == "cm") distance.meters else distance.meters / 1000 * 0.621371
        askNumber(activity, regionalConfig.metersText, shown.roundTo(2).toPrecisionTg()) { value ->
            onDistancePickedListener(Distance(value, distance.measurementSystem))
            notifyFromParent()
        }
    }
}

private fun askNumber(activity: AppCompatActivity, unit: String, value: String, picked: (Double) -> Unit) {
    val field = EditText(activity).apply { setText(value) }
    AlertDialog.Builder(activity)
        .setTitle(unit)
        .setView(field)
        .setPositiveButton(R.string.btn_txt_accept) { _, _ ->
            picked(EditParameterItem.parseDecimal(field.text.toString()))
        }
        .show()
}
