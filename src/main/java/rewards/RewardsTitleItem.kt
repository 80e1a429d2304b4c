/*
 * Builds the rewards title block: a toolbar with a back action, the rewards label and white
 * component color, then a separator and a 16dp gap, stacked in a Column. The caller's onClick is
 * wired only to the back action.
 */
package rewards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.easyfitmx.R
import app.config.SeparatorLine
import app.config.ToolbarConfig
import app.config.toolbar

@Composable
fun RewardsTitleItem(
    onClick: () -> Unit
) {
    Column {
        toolbar(
            ToolbarConfig(
                titleText = stringResource(R.string.txt_rewards_label),
                isBack = true,
                onClickBack = onClick,
                colorComponent = colorResource(R.color.white)
            )
        )

        // The separator and fixed spacer keep following content at a set distance below the
        // toolbar.
        SeparatorLine()

        Spacer(
            modifier = Modifier
                .height(16.dp)
        )
    }
}
