package utils

import android.content.Context
import java.text.DateFormatSymbols

/** What the app's language names. */
object LocaleUtils {

    /** The months' names, January first, in the app's language. */
    fun monthNames(context: Context): Array<String> =
        DateFormatSymbols.getInstance(context.resources.configuration.locales[0]).months.copyOf(12).requireNoNulls()
}
