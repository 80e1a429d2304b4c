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
import components.SeparatorLine
import components.Toolbar
import components.ToolbarConfig

@Composable
fun RewardsTitleItem(
    onClick: () -> Unit
) {
    // Stacks the toolbar, a separator and a 16dp gap before the following content. The toolbar's
    // back button calls onClick, and the title is white.
    Column {
        Toolbar(
            ToolbarConfig(
                title = stringResource(R.string.txt_rewards_label),
                showBackButton = true,
                onBackClick = onClick,
                titleColor = colorResource(R.color.white)
            )
        )

        SeparatorLine()

        Spacer(
            modifier = Modifier
                .height(16.dp)
        )
    }
}
