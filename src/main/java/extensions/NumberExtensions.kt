package extensions

import java.math.BigDecimal
import java.math.RoundingMode

/** Rounded half up to [decimals] places: 3.10686 gives 3.11. */
fun Double.roundTo(decimals: Int): Double =
    BigDecimal.valueOf(this).setScale(decimals, RoundingMode.HALF_UP).toDouble()

/** Kilograms in pounds: 10 kg gives 22.0462 lb. */
fun Double.kgToLbs(): Double = this * 2.20462

/** Without a decimal part when it is whole: 40.0 gives "40", 42.5 gives "42.5". */
fun Double.toPrecisionTg(): String =
    if (this % 1.0 == 0.0) toLong().toString() else BigDecimal.valueOf(this).stripTrailingZeros().toPlainString()
