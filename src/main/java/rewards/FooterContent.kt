/*
 * Renders the footer area by drawing just the shared brand logo.
 */
package rewards

import androidx.compose.runtime.Composable
import app.config.BrandLogo

@Composable
fun FooterContent() {
    BrandLogo()
}
