/*
 * Renders one enabled button at index 0, labelled with the historical string and styled white,
 * which calls onHistoricalClick when pressed.
 */
package app.workout.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.proyecto.easyfitmx.R

internal class HistoricalButtonItem(
    private val onHistoricalClick: () -> Unit,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        ButtonItem(
            params = ButtonParams(
                text = stringResource(R.string.txt_historical),
                enabled = true,
                style = colorResource(R.color.white),
                onClick = onHistoricalClick
            ),
            index = 0
        )
    }
}
