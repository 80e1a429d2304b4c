/*
 * Shows the rewards welcome screen with a button that opens the tutorial. Theme colors and the
 * stored configuration come from the injected SettingsRepository, and the configured welcome
 * points decide which header subtitle appears. The screen keeps no state of its own and only
 * reports the button press through onClickShowTutorial.
 */
package rewards

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.proyecto.easyfitmx.R
import components.Header
import components.HeaderTexts
import app.config.ToolbarConfig
import app.config.toolbar
import buttons.PrimaryButton
import org.koin.compose.koinInject
import settings.SettingsRepository
import app.theme.bodyTextStyle

@Composable
fun TutorialScreen(
    settingsRepository: SettingsRepository = koinInject(),
    onClickShowTutorial: () -> Unit
) {
    // Both colors come from the theme and are passed to PrimaryButton below.
    val buttonColor = settingsRepository.theme.primaryButtonColor()
    val buttonTextColor = settingsRepository.theme.primaryButtonTextColor()
    // The bottom bar is empty, and the Scaffold's inner padding goes to the Column so content
    // respects the scaffold's insets.
    Scaffold(
        bottomBar = {}
    ) { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues)
                .fillMaxSize()
        ) {

            // Uses a default ToolbarConfig with no title text or back handler set here.
            toolbar(ToolbarConfig())

            // A positive welcome gift value, for example 50, fills txt_give_you_points with 50;
            // zero or a negative value falls back to the generic tutorial title.
            Header(
                if(settingsRepository.getConfigFromStorage().getPointsWelcomeGitfMember() > 0) {
                    HeaderTexts(
                        stringResource(R.string.txt_welcome),
                        stringResource(
                            R.string.txt_give_you_points,
                            settingsRepository.getConfigFromStorage().getPointsWelcomeGitfMember()
                        )
                    )
                } else {
                    HeaderTexts(
                        stringResource(R.string.txt_welcome),
                        stringResource(R.string.txt_rewards_tutorial_title)
                    )
                }
            )

            Spacer(modifier = Modifier.height(40.dp))

            Text(
                text = stringResource(R.string.txt_rewards_tutorial_description),
                modifier = Modifier.padding(horizontal = 48.dp),
                textAlign = TextAlign.Center,
                style = bodyTextStyle()
            )

            // The Box fills the space left below the description, so the centered button sits in
            // the middle of that area.
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // Always enabled; the click is only forwarded to the caller.
                PrimaryButton(
                    text = stringResource(R.string.btn_view_tutorial),
                    onClick = onClickShowTutorial,
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(R.dimen.margin_general_medium),
                            top = 32.dp,
                            end = dimensionResource(R.dimen.margin_general_medium),
                            bottom = 32.dp
                        )
                        .align(Alignment.Center),
                    backgroundColor = buttonColor,
                    textColor = buttonTextColor,
                    enabled = true
                )
            }
        }

    }

}
