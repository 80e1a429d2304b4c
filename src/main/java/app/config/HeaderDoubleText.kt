/*
 * Embeds an inflated XML header layout in Compose and fills it from a HeaderDobleTextConfig. The
 * binding is created once through HeaderDoubleTextBindingInflater. The update block reapplies the
 * texts and colors whenever the composable recomposes with a new config.
 */
package app.config

import android.content.res.ColorStateList
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.content.ContextCompat

@Composable
fun HeaderDoubleText(headerDobleTextConfig: HeaderDobleTextConfig) {
    // color and textColor are used as color resource ids and resolved through the subtitle's
    // context. The icon takes color, while title and subtitle share textColor.
    AndroidViewBinding(
        HeaderDoubleTextBindingInflater,
        update = {
            title.text = headerDobleTextConfig.title
            subtitle.text = headerDobleTextConfig.subtitle
            icon.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(subtitle.context, headerDobleTextConfig.color)
            )
            title.setTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        subtitle.context,
                        headerDobleTextConfig.textColor
                    )
                )
            )
            subtitle.setTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        subtitle.context,
                        headerDobleTextConfig.textColor
                    )
                )
            )
        }
    )
}
