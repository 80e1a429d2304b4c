/*
 * Keeps two reusable lazy-list item contents for the rewards tutorial. The first is centered gray
 * subtitle text showing the second tutorial description string, padded 32 dp on every side. The
 * second is an empty spacer 150 dp tall. Because they live in an object, each item call that uses
 * them receives the same lambda instance.
 */
package rewards

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.shop.ui.ShopUiHelper
import com.proyecto.easyfitmx.R

internal object RewardsTutorialLambdas {
    internal val tutorialDescriptionLambda: @Composable LazyItemScope.() -> Unit = {
        val description = stringResource(R.string.txt_rewards_tutorial_description_2)
        val style = ShopUiHelper.subtitleTextStyleGray()

        Text(
            text = description,
            modifier = Modifier.padding(32.dp),
            textAlign = TextAlign.Center,
            style = style,
        )
    }

    internal val tutorialSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(150.dp))
    }
}
