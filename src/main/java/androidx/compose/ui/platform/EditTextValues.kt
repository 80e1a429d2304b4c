package androidx.compose.ui.platform

import android.widget.EditText
import androidx.activity.CENTIMETERS_PER_INCH
import androidx.activity.fromPoundsToKilograms
import kotlin.math.roundToInt

// The app's own readers of the numbers typed into its forms, in the package its files import
// them from. An empty or unreadable field reads as 0.

/** The number typed, with a point or a comma as the decimal separator. */
fun EditText.getDecimalValue(): Double = text.toString().trim().replace(',', '.').toDoubleOrNull() ?: 0.0

/** A mass typed in the member's unit, in kilograms: pounds are converted when [inPounds]. */
fun EditText.getWeightBasicData(inPounds: Boolean): Double =
    if (inPounds) getDecimalValue().fromPoundsToKilograms() else getDecimalValue()

/** A height typed in centimetres, rounded to whole centimetres. */
fun EditText.getHeightCustomWorkoutData(): Int = getDecimalValue().roundToInt()

/** A height typed as feet here and inches in [inches], in whole centimetres. */
fun EditText.getHeightFromFeetAndInches(inches: EditText): Int =
    ((getDecimalValue() * 12 + inches.getDecimalValue()) * CENTIMETERS_PER_INCH).roundToInt()

fun ClosedFloatingPointRange<Double>.isTheValueInRange(value: Double): Boolean = value in this
