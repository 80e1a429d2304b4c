package util

import android.content.Context

/** The URL that the string resource [resId] holds. */
fun resolveUrl(context: Context, resId: Int): String = context.getString(resId)
