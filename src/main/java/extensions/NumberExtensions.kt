package extensions

import java.math.BigDecimal
import java.math.RoundingMode

/** Rounded half up to [decimals] places: 3.10686 gives 3.11. */
fun Double.roundTo(decimals: Int): Double =
    BigDecimal.valueOf(this).setScale(decimals, RoundingMode.HALF_UP).toDouble()
