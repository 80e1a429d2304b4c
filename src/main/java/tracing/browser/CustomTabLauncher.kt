/*
 * Opens a selected download URL in a Custom Tab tinted with the app's brand color, serving as the
 * tracing fragment's value-selected listener. If launching fails, a toast is shown instead.
 */
package tracing.browser

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.compose.ui.graphics.toArgb
import androidx.core.app.BundleCompat
import androidx.core.content.ContextCompat
import com.proyecto.easyfitmx.R
import com.zalnerix.healthtest.ui.fragments.tracing.TracingFragment
import app.healthtest.adapters.OnValueSelectedListener

class CustomTabLauncher(val fragment: TracingFragment) : OnValueSelectedListener {

    override fun onValueSelected(urlDownload: String) {
        val context = fragment.requireContext()
        val tintColor = fragment.viewModel.appSettings.brandColor.toArgb()
        try {
            val intent = Intent("android.intent.action.VIEW")
            val bundle = Bundle()
            // Under the Custom Tabs protocol, this key must be present, even with a null session,
            // for the intent to be treated as a Custom Tab rather than a plain view intent.
            BundleCompat.putBinder(bundle, "android.support.customtabs.extra.SESSION", null)
            intent.putExtras(bundle)
            intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", tintColor)
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
            intent.setData(Uri.parse(urlDownload))
            ContextCompat.startActivity(context, intent, null)
        } catch (e: Exception) {
            // This is reached when any step throws, for example when no installed app can handle
            // the URL.
            Toast.makeText(context, context.getString(R.string.txt_url_browser_not_found), Toast.LENGTH_LONG).show()
        }
    }
}
