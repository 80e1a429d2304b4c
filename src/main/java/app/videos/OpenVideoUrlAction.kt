/*
 * Click handler that opens a video's url in a custom browser tab tinted with the app's primary
 * color. If the launch succeeds, it tells the view model to resume using the current validation
 * state. A null url does nothing.
 */
package app.videos

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import app.virtualclass.VirtualClassViewModel
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.Video

internal class OpenVideoUrlAction(
    private val context: Context,
    private val video: Video,
    private val viewModel: VirtualClassViewModel
) : () -> Unit {
    override fun invoke() {
        val url = video.url
        if (url != null) {
            // Read before launching so the toolbar uses the primary color from settings.
            val color = viewModel.settings.colors.primaryColorInt()

            // Opens the url in a Chrome custom tab; shows a toast and returns false if that fails
            fun isCustomTabsSupported(): Boolean {
                try {
                    val customTabsIntent =
                        CustomTabsIntent.Builder()
                            .apply {
                                setToolbarColor(color)
                            }
                            .build()

                    customTabsIntent.intent.apply {
                        // Pins the intent to a single browser package. If that package cannot
                        // handle it, launchUrl throws and the catch branch shows the toast
                        // instead.
                        setPackage("com.android.chrome")
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                    customTabsIntent.launchUrl(
                        context,
                        Uri.parse(url)
                    )
                    return true
                } catch (e: Exception) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.txt_url_browser_not_found),
                        Toast.LENGTH_LONG
                    ).show()
                    return false
                }
            }

            // This runs only after a successful launch. onResume gets true plus the isValidated
            // flag read from mutableUiState at click time.
            if (isCustomTabsSupported()) {
                val state = viewModel.mutableUiState.value.second
                viewModel.onResume(true, state.isValidated)
            }
        }
    }
}
