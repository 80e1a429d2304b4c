/*
 * Shows the ad's call-to-action button centred in a padded, full-width box. The caller's colours
 * pass through to TintedCard.AdsCtaButton, and clicks are reported back through onCtaClick.
 */
package app.centers.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.zalnerix.common.entities.api.ads.AdsData
import app.config.TintedCard

@Composable
fun AdsCtaContent(
    ads: AdsData,
    containerColor: Color,
    contentColor: Color,
    onCtaClick: (String?, CtaClickContext, String) -> Unit
) {
    Box(
        modifier = Modifier
            .padding(start = 24.dp, end = 24.dp, bottom = 48.dp)
            .fillMaxWidth()
    ) {
        // When ctaText is null, no button is drawn, but the Box and its padding are still laid
        // out. A click hands onCtaClick a fixed first argument, CtaClickContext.Main and the
        // button's own text.
        ads.ctaText?.let { ctaText ->
            TintedCard.AdsCtaButton(
                ctaText = ctaText,
                modifier = Modifier.align(Alignment.Center),
                containerColor = containerColor,
                contentColor = contentColor,
                enabled = true,
                onClick = {
                    onCtaClick("attring_cta", CtaClickContext.Main, ctaText)
                }
            )
        }
    }
}
