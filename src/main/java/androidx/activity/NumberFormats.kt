package androidx.activity

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat

// The app's own number helpers (rounding, unit conversions, display), in the package its files
// import them from.

/** This value rounded half up to [decimals] decimals: 72.456.roundTo(1) is 72.5. */
fun Double.roundTo(decimals: Int): Double =
    BigDecimal.valueOf(this).setScale(decimals, RoundingMode.HALF_UP).toDouble()

fun roundDecimals(decimals: Int, value: Double): Double = value.roundTo(decimals)

fun roundDecimals(decimals: Int, value: Float): Float = value.toDouble().roundTo(decimals).toFloat()

/** The value in the device's locale, with its decimals and no trailing zeros: 72.5, 72. */
fun Double.toDecimalString(): String = NumberFormat.getInstance().apply {
    maximumFractionDigits = 10
    isGroupingUsed = false
}.format(this)

fun Float.toDecimalString(): String = toString().toDouble().toDecimalString()

fun formatNumber(value: Float): String = value.toDecimalString()

/** The value rounded to [decimals] decimals, as shown: roundToDecimal(72.46, 1) is "72.5". */
fun roundToDecimal(value: Double, decimals: Int): String = value.roundTo(decimals).toDecimalString()

fun Double.fromKilogramsToPounds(): Double = this * POUNDS_PER_KILOGRAM

fun Float.fromKilogramsToPounds(): Float = (this * POUNDS_PER_KILOGRAM).toFloat()

fun Double.fromPoundsToKilograms(): Double = this / POUNDS_PER_KILOGRAM

/**
 * A height in centimetres as feet and inches, written feet.inches: 173 cm (5 ft 8 in) gives 5.08.
 */
fun Double.fromCentimetersToFeet(): Double {
    val totalInches = Math.round(this / CENTIMETERS_PER_INCH).toInt()
    return totalInches / 12 + totalInches % 12 / 100.0
}

const val POUNDS_PER_KILOGRAM = 2.20462262
const val CENTIMETERS_PER_INCH = 2.54
