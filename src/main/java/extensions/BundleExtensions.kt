package extensions

import android.os.Bundle
import android.os.Parcelable
import com.google.gson.Gson

/** The [T] under [key]: the parcelable itself, or the JSON that a route argument carries. */
inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? =
    when (@Suppress("DEPRECATION") val value = get(key)) {
        is T -> value
        is String -> Gson().fromJson(value, T::class.java)
        else -> null
    }
