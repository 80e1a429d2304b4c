/*
 * Builds one editable row for a single BraroVia field. bindView inflates a BraroViaBinding, fills
 * the label, icon and formatted value from the EditParameterType, and appends the row to the
 * ly_contents container of the given view. When the row is editable, tapping its edit icon opens
 * an editor chosen by type: inline text for repetitions, and dialogs or pickers for the others.
 * Each editor writes into the shared braroVia, refreshes the text through formatValue or the text
 * helpers, and calls notifyChanged. The listener classes keep a reference to this item and call
 * back into these helpers.
 */
package brarovia.listeners

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.training.PercentLoadPickerFragment
import callbacks.ActionsCallback
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.series.BraroVia
import databinding.BraroViaBinding
import extensions.kgToLbs
import extensions.roundTo
import extensions.toPrecisionTg
import formatters.DurationFormatter
import java.text.ParseException
import java.util.TimeZone
import kotlin.math.roundToInt
import utils.DateFormatter

/**
 * One row of the edit-serie list. It binds one parameter of braroVia, opens the picker for its
 * type and reports changes through onChangeListener.
 */
class EditParameterItem(
    val braroVia: BraroVia,
    val editable: Boolean,
    val regionalConfig: RegionalConfigurationDataSettings,
    val timeZone: TimeZoneData,
    val type: EditParameterType,
    val onChangeListener: ActionsCallback? = null,
    val fragmentManager: FragmentManager? = null,
    val hidden: Boolean = false,
    val tintColor: Int,
) {
    /**
     * The view must contain R.id.ly_contents. Each call inflates and appends a new row, so binding
     * twice adds two rows. For WEIGHT and DISTANCE the context is cast to AppCompatActivity, so it
     * must be one of those.
     */
    fun bindView(context: Context, view: View) {

        val container = view.findViewById<LinearLayout>(R.id.ly_contents)
        val inflater = LayoutInflater.from(view.context)
        // The row is inflated without a parent and attached only by the addView at the end of this
        // method.
        val binding = BraroViaBinding.inflate(inflater, null, false)
        val parameterType = type

        binding.tvParameterName.text = context.getString(parameterType.labelRes)
        binding.etEditParameter.text =formatValue(parameterType, context)
        binding.ivParameterIcon.setImageResource(parameterType.iconRes)

        val iconView = binding.ivEditParameter
        if (editable) {
            iconView.imageTintList = ColorStateList.valueOf(tintColor)
            // The branch comes from this item's fixed type. LOAD, the three time types, DATE and
            // HOUR dereference fragmentManager with !!, so it must be non-null for those types.
            iconView.setOnClickListener { v ->
                when (parameterType) {
                    // This switches the row into inline-edit mode. ParameterTextWatcher undoes
                    // these changes after the first text change and then removes itself.
                    EditParameterType.REPETITIONS -> {
                        binding.viewEditIndicator.visibility = View.VISIBLE
                        // The text is set before the watcher is added, so this initial fill does
                        // not immediately end edit mode.
                        binding.etEditParameter.setText(braroVia.numberRepetition)
                        binding.etEditParameter.addTextChangedListener(ParameterTextWatcher(binding, this))
                        iconView.visibility = View.GONE
                        binding.lyEditParameter.setBackgroundColor(
                            ContextCompat.getColor(context, R.color.gray_edit_parameters_active)
                        )
                    }
                    EditParameterType.LOAD -> {
                        val picker = PercentLoadPickerFragment()
                        // The picker opens at the current load. LoadChangeListener writes the
                        // picked percent back and refreshes this row.
                        picker.initialPercent = braroVia.load
                        picker.setSeekBarColor(tintColor)
                        picker.listener = LoadChangeListener(this, context, binding)
                        picker.show(fragmentManager!!, "dialog")
                    }
                    EditParameterType.WEIGHT -> {
                        // The weight callback stores kilograms into braroVia.weight and re-renders
                        // through weightText; notifyFromParent routes to notifyChanged.
                        WeigthPicktListener(
                            Weight(braroVia.weight, regionalConfig.measurementSystem),
                            regionalConfig = regionalConfig,
                            activity = context as AppCompatActivity,
                            onWeightPickedListener = { weight ->
                                braroVia.weight = weight.kg
                                binding.etEditParameter.text = weightText()
                            },
                            notifyFromParent = {
                                notifyChanged()
                            }
                        )
                    }
                    EditParameterType.REST_TIME -> {
                        // REST_TIME, EXECUTION_TIME and DURATION share TimeChangeListener, which
                        // chooses the field to write from this item's type, not from the picker.
                        val picker = TimePicker()
                        picker.setTitle(context.getString(R.string.txt_rest_between_sets))
                        picker.setListener(TimeChangeListener(this, context, binding))
                        picker.show(fragmentManager!!, "dialog")
                    }
                    EditParameterType.EXECUTION_TIME -> {
                        val picker = TimePicker()
                        picker.setTitle(context.getString(R.string.txt_execution_time_label))
                        picker.setListener(TimeChangeListener(this, context, binding))
                        picker.show(fragmentManager!!, "dialog")
                    }
                    EditParameterType.DISTANCE -> {
                        DistancePickListener(
                            Distance(braroVia.distance.toDouble(), regionalConfig.measurementSystem),
                            regionalConfig = regionalConfig,
                            activity = context as AppCompatActivity,
                            onDistancePickedListener = {
                                braroVia.distance = toMetric(it.meters).roundToInt()
                                binding.etEditParameter.text = distanceText()
                            },
                            notifyFromParent = {
                                notifyChanged()
                            }
                        )
                    }
                    EditParameterType.DURATION -> {
                        val picker = TimePicker()
                        picker.setTitle(context.getString(R.string.txt_duration_label))
                        picker.setListener(TimeChangeListener(this, context, binding))
                        picker.show(fragmentManager!!, "dialog")
                    }
                    EditParameterType.DATE -> {
                        // The picker gets a TimeZone built from zoneIana, while formatValue
                        // displays the date with timeZone.timeZoneByIana.
                        val picker = DatePickerFragment.newInstance(braroVia.datePerformed, TimeZone.getTimeZone(timeZone.zoneIana))
                        picker.setListener { _, _, _, datePerformedComplete ->
                            braroVia.datePerformed = datePerformedComplete
                            // The row text is updated before the change is reported.
                            binding.etEditParameter.text = formatValue(EditParameterType.DATE, context)
                            notifyChanged()
                        }
                        picker.show(fragmentManager!!, "dialog")
                    }
                    EditParameterType.HOUR -> {
                        val picker = TimePickerFragment.newInstance(braroVia.datePerformed, TimeZone.getTimeZone(timeZone.zoneIana))
                        picker.setListener { hour, minute ->
                            TimeSetListener(this, context, binding).onTimeSet(null, hour, minute)
                        }
                        picker.show(fragmentManager!!, "dialog")
                    }
                }
            }
        } else {
            // A non-editable row gets a greyed icon and an empty click handler, so taps do
            // nothing.
            iconView.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(context, R.color.gray_edit_parameters_active)
            )
            iconView.setOnClickListener {
            }
        }

        // INVISIBLE keeps the icon's space, so hidden rows stay aligned with visible ones.
        iconView.visibility = if (hidden) View.INVISIBLE else View.VISIBLE

        container.addView(binding.root)
    }

    // ── Helpers ────────────────────────────────────────────────────────────────

    fun notifyChanged() {
        // Passes the same mutated braroVia instance; does nothing when no listener was given.
        onChangeListener?.onChanged(braroVia)
    }

    /**
     * Keyed on centimetersText: "cm" returns the value unchanged. Otherwise it divides by 0.621371
     * and multiplies by 1000, so 2.0 gives about 3218.69.
     */
    fun toMetric(distance: Double): Double =
        when (regionalConfig.centimetersText) {
            "cm" -> distance
            else -> (distance / KM_TO_MILES) * THOUSAND
        }

    fun distanceText(): String {
        return if (regionalConfig.centimetersText == "cm") {
            // With "cm", the stored integer is shown as is, followed by metersText.
            String.format("%s ${regionalConfig.metersText}", braroVia.distance)
        } else {
            // This reverses toMetric: 1609 / 1000 × 0.621371 ≈ 0.9998, which is then passed
            // through roundTo(2).
            val valueCentimeters = (braroVia.distance.toDouble() / (THOUSAND)) * KM_TO_MILES
            String.format("%s ${regionalConfig.metersText}", valueCentimeters.roundTo(2))
        }
    }

    fun weightText(): String {
        // The stored weight is converted with kgToLbs unless centimetersText is "cm"; the unit
        // label always comes from kilogramsText.
        val weight = if (regionalConfig.centimetersText == "cm") {
            braroVia.weight
        } else {
            braroVia.weight.kgToLbs()
        }
        return String.format(
            "%s %s",
            weight.roundTo(2).toPrecisionTg(),
            regionalConfig.kilogramsText
        )
    }

    /**
     * Only reads braroVia, so it is safe to call both at bind time and after each pick. An empty
     * repetition string shows "0".
     */
    fun formatValue(parameterType: EditParameterType, context: Context): String {
        return when (parameterType) {
            EditParameterType.REPETITIONS -> {
                if (braroVia.numberRepetition.isEmpty()) "0" else braroVia.numberRepetition
            }
            EditParameterType.LOAD -> {
                context.getString(
                    R.string.txt_percentage_label_android,
                    braroVia.load.toDouble().roundTo(2).toPrecisionTg()
                )
            }
            EditParameterType.WEIGHT -> weightText()
            // EXECUTION_TIME and DURATION both read braroVia.duration, so editing either one
            // changes the same field.
            EditParameterType.EXECUTION_TIME -> DurationFormatter.formatHmsAbbreviated(braroVia.duration)
            EditParameterType.REST_TIME -> DurationFormatter.formatHmsAbbreviated(braroVia.rest)
            EditParameterType.DISTANCE -> {
                distanceText()
            }
            EditParameterType.DURATION -> DurationFormatter.formatHmsAbbreviated(braroVia.duration)
            // A ParseException from datePerformed shows an empty string instead of propagating.
            EditParameterType.DATE -> {
                try {
                    DateFormatter.formatDate(
                        braroVia.datePerformed,
                        regionalConfig.date,
                        timeZone.timeZoneByIana
                    )
                } catch (_: ParseException) {
                    ""
                }
            }
            // HOUR always uses the fixed "HH:mm" pattern, not the regional date format.
            EditParameterType.HOUR -> {
                try {
                    DateFormatter.formatDate(
                        braroVia.datePerformed,
                        "HH:mm",
                        timeZone.timeZoneByIana
                    )
                } catch (_: ParseException) {
                    ""
                }
            }
        }
    }

    companion object {
        /**
         * Factor used to convert between kilometres and miles; THOUSAND converts between metres
         * and kilometres.
         */
        private const val KM_TO_MILES = 0.621371
        private const val THOUSAND = 1000

        /**
         * Parses a decimal string handling locale-specific decimal separators.
         * Replaces comma with period and strips non-numeric characters.
         */
        fun parseDecimal(raw: String): Double {
            // Commas become periods and every other character except digits and periods is
            // dropped. So "1,5 kg" gives 1.5, and "-3" gives 3.0 because the sign is dropped.
            // "1.234,5" becomes "1.234.5", which fails to parse, and an empty result also fails;
            // both return 0.0.
            val normalized = raw.replace(",", ".")
            val builder = StringBuilder()
            for (character in normalized) {
                if (character.isDigit() || character == '.') {
                    builder.append(character)
                }
            }
            return try {
                builder.toString().toDouble()
            } catch (_: NumberFormatException) {
                0.0
            }
        }
    }
}
