package app.centertab

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.ui.theme.titleTextStyle
import com.proyecto.easyfitmx.R

import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope

class TitleTextItem(
    private val text: String,
    private val textColorFlags: Int
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Both margins are resolved from dimension resources on every call.
        val verticalMargin = dimensionResource(R.dimen.margin_vertical, composer)
        Text(
            text = text,
            Modifier.padding(
                horizontal = dimensionResource(R.dimen.margin_general_medium, composer),
                vertical = verticalMargin
            ),
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            null,
            titleTextStyle(composer),
            composer,
            textColorFlags shr 24 and 14,
            0,
            32764
        )
    }
}
