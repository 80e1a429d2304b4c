package nutrition

import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import app.healthtest.adapters.OnValueSelectedListener
import com.proyecto.easyfitmx.R
import com.zalnerix.healthtest.ui.fragments.nutritionalanalysis.NutritionalAnalysisFragment

/** A tapped nutritional analysis: its document opens in a custom tab in the centre's colour. */
class NutritionalAnalysisListener(private val fragment: NutritionalAnalysisFragment) : OnValueSelectedListener {

    override fun onValueSelected(urlDownload: String) {
        val context = fragment.requireContext()
        try {
            CustomTabsIntent.Builder()
                .setDefaultColorSchemeParams(CustomTabColorSchemeParams.Builder().setToolbarColor(fragment.binding.mainColor).build())
                .build()
                .launchUrl(context, Uri.parse(urlDownload))
        } catch (e: Exception) {
            Toast.makeText(context, R.string.txt_url_browser_not_found, Toast.LENGTH_LONG).show()
        }
    }
}
