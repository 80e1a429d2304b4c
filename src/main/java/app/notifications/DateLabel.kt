/*
 * Turns a UTC timestamp string into a localized label with weekday, zero-padded day, month name
 * and year, shifted into the zone from a TimeZoneData. It draws that label as a centered caption
 * on a full-width gray bar. The text is recomputed inline on every composition and keeps no
 * remembered state. Missing inputs give "--", while a parse error or a bad zone id gives an empty
 * string.
 */
package app.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import android.os.Build
import app.theme.captionTextStyle
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.TimeZoneData
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Muestra una fecha UTC ("yyyy-MM-dd'T'HH:mm:ss") en la zona horaria indicada,
 * como "Día dd Mes | aaaa". Sin datos muestra "--"; si falla el formato, nada.
 */
@Composable
fun DateLabel(
    dateCreated : String? = null,
    globalDateFormat : TimeZoneData? = null,
    color: Color
) {

    val formattedDate = run {
        // Both inputs are required, so if either is null the label becomes the placeholder without
        // any parsing.
        if ( dateCreated == null || globalDateFormat == null ) return@run "--"
        val iana = globalDateFormat.zoneIana

        try {
            // The pattern has no zone field, so the UTC zone set next decides which instant the
            // text means; text that does not fit the layout throws ParseException, which the catch
            // below turns into an empty label.
            val baseSdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            baseSdf.timeZone = TimeZone.getTimeZone("UTC")
            val date = baseSdf.parse(dateCreated)

            if (date != null) {
                val cal = Calendar.getInstance()
                cal.timeZone = when {
                    // From API 26 the id goes through ZoneId.of, which throws for an unknown id
                    // and so yields an empty label; older versions call TimeZone.getTimeZone
                    // directly, which falls back to GMT for an unknown id.
                    iana != null -> (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        TimeZone.getTimeZone(ZoneId.of(iana))
                    } else {
                        TimeZone.getTimeZone(iana)
                    }) ?: TimeZone.getTimeZone("UTC")
                    else -> TimeZone.getTimeZone("UTC")
                }
                // Only the viewing zone changes, not the instant: 03:00 UTC seen from a zone six
                // hours behind falls on the previous day, so weekday, day, month and even year can
                // differ from the raw string.
                cal.timeInMillis = date.time

                val symbols = java.text.DateFormatSymbols.getInstance() // Usa el idioma actual del Sistema
                val weekdays = symbols.weekdays
                val months = symbols.months

                // The weekdays array is indexed 1 to 7 to match Calendar.DAY_OF_WEEK, while the
                // months array is indexed from 0 like Calendar.MONTH.
                val weekdayNameRaw = weekdays[cal.get(Calendar.DAY_OF_WEEK)]
                val weekdayName = weekdayNameRaw.replaceFirstChar { it.uppercase() }
                // Pads single-digit days, so 5 becomes "05" and 12 stays "12".
                val day = if (cal.get(Calendar.DAY_OF_MONTH) >= 10) "${cal.get(Calendar.DAY_OF_MONTH)}" else "0${cal.get(Calendar.DAY_OF_MONTH)}"
                val monthNameRaw = months[cal.get(Calendar.MONTH)]
                val monthNameCapitalized = monthNameRaw.replaceFirstChar { it.uppercase() }
                val year = cal.get(Calendar.YEAR)

                "%s %s %s | %d".format(weekdayName, day, monthNameCapitalized, year)
            } else ""
        } catch (e: Exception) {
            ""
        }
    }

    Text(
        formattedDate,
        modifier = Modifier
            .background(colorResource(R.color.gray))
            .padding(vertical = 18.dp)
            .fillMaxWidth(),
        color = color,
        style = captionTextStyle().copy(textAlign = TextAlign.Center)
    )
}
