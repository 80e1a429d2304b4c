/*
 * Renders the rewards screen from a view model's state flow. A stateful entry point collects the
 * state and passes it to a stateless content composable. It also forwards every resume to the view
 * model. The content shows a loading indicator while loading. Otherwise it shows a points card, an
 * access button and a tutorial link, and each of these routes taps to a callback the caller
 * supplies. The two color parameters are handed on to the loader, the card text, the button and
 * the tutorial link.
 */
package app.rewards3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import app.config.ConfigItemCard
import app.config.ExerciseSetState
import app.config.LoadingView
import app.shop.ui.ShopUiHelper
import app.theme.textButtonStyleCenter
import app.config.StateButton
import com.proyecto.easyfitmx.R
import com.zalnerix.commonfunctions.composable.OnLifecycleEvent
import org.koin.androidx.compose.koinViewModel

@Composable
fun RewardsScreen(
    modifier: Modifier = Modifier,
    viewModel: RewardsViewModel = koinViewModel(),
    points: Color,
    requiredPoints: Color,
    onClickShowTutorial: () -> Unit,
    onClickRequestRewards: () -> Unit,
    onClickAccessToRewards: () -> Unit
) {
    // collectAsState recomposes this screen whenever the view model emits a new RewardsUiState,
    // and the by delegate reads the current value.
    val uiState by viewModel.uiState.collectAsState()

    RewardsContent(
        modifier = modifier,
        uiState = uiState,
        onClickShowTutorial = onClickShowTutorial,
        onClickRequestRewards = onClickRequestRewards,
        onClickAccessToRewards = onClickAccessToRewards,
        points = points,
        requiredPoints = requiredPoints
    )

    // Only ON_RESUME is forwarded and other lifecycle events are ignored, so the view model hears
    // of every return to the foreground, including the first showing.
    OnLifecycleEvent { event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.onResume()
        }
    }
}

/**
 * Takes no view model, so it can be driven by a hand-built RewardsUiState. While isLoading is true
 * it draws nothing but the loader, tinted with the points color.
 */
@Composable
fun RewardsContent(
    modifier: Modifier,
    uiState: RewardsUiState,
    points: Color,
    requiredPoints: Color,
    onClickShowTutorial: () -> Unit,
    onClickRequestRewards: () -> Unit,
    onClickAccessToRewards: () -> Unit
) {
    if (uiState.isLoading) {
        LoadingView(color = points)
    } else {
        Column(
            modifier = modifier
        ) {
            // The card shows uiState.points as its count, and a tap anywhere on it runs
            // onClickRequestRewards rather than any action inside this file.
            ConfigItemCard(
                configItemCard = ConfigItemCard(
                    title = stringResource(id = R.string.txt_points_earned),
                    infoAction = stringResource(id = R.string.txt_request_reward),
                    infoCount = uiState.points
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.margin_general_medium),
                        top = dimensionResource(id = R.dimen.margin_general_medium),
                        end = dimensionResource(id = R.dimen.margin_general_medium)
                    ),
                textColor = points,
                onClickCard = onClickRequestRewards
            )

            // The state is fixed at ENABLED rather than taken from uiState. The access callback is
            // passed through the parameter named viewModel, along with both colors.
            StateButton(
                items = stringResource(id = R.string.txt_access_to_rewards),
                itemsSelected = ExerciseSetState.ENABLED,
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.margin_general_medium),
                        top = dimensionResource(id = R.dimen.margin_general_medium),
                        end = dimensionResource(id = R.dimen.margin_general_medium)
                    ),
                viewModel = onClickAccessToRewards,
                points = points,
                requiredPoints = requiredPoints
            )

            // The 32 dp top padding sets this caption apart from the controls above it, while the
            // side margins match the card and button.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.margin_general_medium),
                        top = 32.dp,
                        end = dimensionResource(id = R.dimen.margin_general_medium)
                    ),
                text = stringResource(id = R.string.txt_how_to_get_more_points),
                style = ShopUiHelper.captionTextStyleGray()
            )
            // clip comes before clickable so the press indication stays inside the 10 dp rounded
            // corners. A tap calls onClickShowTutorial.
            Text(
                text = stringResource(id = R.string.btn_view_tutorial),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.margin_general_medium),
                        top = 32.dp,
                        end = dimensionResource(id = R.dimen.margin_general_medium)
                    )
                    .clip(RoundedCornerShape(10.dp))
                    .clickable {
                        onClickShowTutorial()
                    },
                color = points,
                style = textButtonStyleCenter()
            )
        }
    }
}
