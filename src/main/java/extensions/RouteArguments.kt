package extensions

import android.os.Bundle
import com.google.gson.Gson

/**
 * The route argument [key] (a path segment, kept as text) as [type]: text as it is, anything else
 * read from its JSON, as [app.navigation.TabDestination.buildLink] writes it. Null when absent.
 */
fun <T> Bundle.argument(key: String, type: Class<T>): T? {
    val value = getString(key) ?: return null
    @Suppress("UNCHECKED_CAST")
    return if (type == String::class.java) value as T else Gson().fromJson(value, type)
}
