package app.utils

import android.content.Context

/** A string parameter of this build of the app (server URLs, keys), from its resources. */
fun Context.getCustomStringParameter(id: Int): String = getString(id)
