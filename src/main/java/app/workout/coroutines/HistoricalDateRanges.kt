package app.workout.coroutines

import com.proyecto.easyfitmx.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

private val rangeMonths = mapOf(1 to 1, 2 to 3, 3 to 6, 4 to 12)

/** The history's range of [kind] (1 last month, 2 three months, 3 six months, 4 a year) up to today, as yyyy-MM-dd. */
fun defaultDateRange(kind: Int): Pair<String, String> {
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val until = Calendar.getInstance()
    val from = (until.clone() as Calendar).apply { add(Calendar.MONTH, -(rangeMonths[kind] ?: 12)) }
    return format.format(from.time) to format.format(until.time)
}

/** The name of the range of [kind] in the history's filter. */
fun dateRangeLabel(kind: Int): Int = when (kind) {
    1 -> R.string.txt_last_month
    2 -> R.string.txt_last_three_months
    3 -> R.string.txt_last_six_months
    else -> R.string.txt_last_year
}
