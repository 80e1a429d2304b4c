package utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens [url] in the app that views it; nothing when the url is blank. */
fun openUrl(context: Context, url: String?) {
    if (url.isNullOrBlank()) return
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
