/*
 * Acts as a callback that takes an optional app and an optional message. With an app, it tries
 * three launches in turn: the autologin URL as a browsable VIEW intent, then the store app through
 * a market URI, then the store web page. With no app but a message, it shows the message in a
 * toast; with neither, it does nothing.
 */
package ui.navigation.host

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.ExternalApp

/**
 * Opens an external app through its autologin URL, falling back to its store page.
 * When no app is given, the message (if any) is shown instead.
 */
class ExternalAppLauncher(private val context: Context) : (ExternalApp?, String?) -> Unit {

    override fun invoke(p1: ExternalApp?, p2: String?) {
        if (p1 != null) {
            p1.let { app ->
                try {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(app.autologinUrl),
                        ).apply {
                            addCategory(Intent.CATEGORY_BROWSABLE)
                        },
                    )
                } catch (_: Exception) {
                    // The first catch takes any Exception, not just ActivityNotFoundException, so
                    // any failure to launch the autologin URL leads to the store. packageAndroid
                    // is inserted into the URI as it is.
                    try {
                        context.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=${app.packageAndroid}"),
                            ),
                        )
                    } catch (_: ActivityNotFoundException) {
                        // This last launch is outside any catch, so if no app handles the web URL
                        // either, the exception reaches the caller.
                        context.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(
                                    "https://play.google.com/store/apps/details?id=${app.packageAndroid}",
                                ),
                            ),
                        )
                    }
                }
            } ?: Toast.makeText(context, R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
        } else if (p2 != null) {
            Toast.makeText(context, p2, Toast.LENGTH_SHORT).show()
        }
    }
}
