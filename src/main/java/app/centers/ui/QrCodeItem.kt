/*
 * Renders a lazy-list item holding one action icon with the QR drawable, which calls onClick when
 * tapped. Only the first icon slot of IconButtonData is filled.
 */
package app.centers.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.config.ActionIcon
import app.config.IconButtonData
import com.proyecto.easyfitmx.R

class QrCodeItem(private val onClick: () -> Unit) {
    @Composable
    operator fun LazyItemScope.invoke() {
        ActionIcon(
            IconButtonData(
                iconOne = R.drawable.ic_qr,
                onClickOne = onClick
            )
        )
    }
}
