package app.locale

import android.content.Context
import java.text.DateFormatSymbols

/** The day and month names in the language the app shows. */
fun localizedDateNames(context: Context): DateFormatSymbols =
    DateFormatSymbols.getInstance(context.resources.configuration.locales[0])
