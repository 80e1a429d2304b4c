/*
 * Renders the points-history header as a lazy-list item: a toolbar titled with the points-history
 * string, drawn in white, with a back control and 24 dp of space below it. onHistoryClick is
 * passed as the toolbar's back handler, so pressing back is what triggers it.
 */
package rewards

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.config.ToolbarConfig
import app.config.toolbar
import com.proyecto.easyfitmx.R

@Composable
internal fun LazyItemScope.PointsHistoryItem(
    onHistoryClick: () -> Unit,
) {
    val text = stringResource(R.string.txt_points_history)
    val colorImg = colorResource(R.color.white)

    toolbar(
        config =
            ToolbarConfig(
                titleText = text,
                isBack = true,
                onClickBack = onHistoryClick,
                colorComponent = colorImg,
            ),
        modifier = Modifier.padding(bottom = 24.dp),
    )
}
