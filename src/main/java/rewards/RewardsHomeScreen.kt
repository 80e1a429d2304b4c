/*
 * Builds the rewards home screen in Jetpack Compose. RewardsHome connects a RewardsHomeViewModel,
 * which Koin supplies by default, to the stateless RewardsContent, which lays out a scrollable
 * column of cards. Points and the ambassador URL come from the view model's state flow. Corporate
 * colors and the ambassador flag are read directly from userDataUseCases each time RewardsHome
 * recomposes. Taps leave through caller-supplied callbacks, while the referrals and copy-link
 * lambdas are built here so they can attach urlAmbassador from the current state.
 */
package rewards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import app.config.ConfigItemCard
import app.config.ConfigItemCardEnabled
import app.config.ConfigItemCardView
import app.config.SeparatorLine
import app.config.ToolbarConfig
import app.config.toolbar
import app.rewards2.RewardsHomeViewModel
import com.proyecto.easyfitmx.R
import com.zalnerix.commonfunctions.composable.OnLifecycleEvent
import org.koin.androidx.compose.koinViewModel

/**
 * Stateful entry point: it pulls data from the view model, reloads settings on resume, and passes
 * plain values and lambdas to RewardsContent.
 */
@Composable
fun RewardsHome(
    viewModel: RewardsHomeViewModel = koinViewModel(),
    onBackClick: () -> Unit,
    onClickShowRewards: () -> Unit,
    onClickReferrals: (url: String) -> Unit,
    onClickHistoryRewards: () -> Unit,
    onClickShowTutorial: () -> Unit,
) {
    // Captured during composition because the copy-link lambda runs later, from a click, where
    // LocalContext cannot be read.
    val context = LocalContext.current

    // collectAsState with no initial value needs a StateFlow; each new emission recomposes this
    // function and refreshes points and urlAmbassador.
    val rewardsHomeState by viewModel.state.collectAsState()
    // These colors are plain calls rather than observed state, so a change to them shows only when
    // something else triggers a recomposition.
    val primaryColorCorpTym = viewModel.userDataUseCases.corporateColors.primaryColor()
    val secondaryColorCorpTym = viewModel.userDataUseCases.corporateColors.secondaryColor()

    // Reload the rewards settings every time the screen is resumed
    OnLifecycleEvent { event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // The state collected above updates when this request changes the view model's state
            // flow; this call does not return the data itself.
            viewModel.requestRewardsSettings()
        }
    }

    // isActiveAmbassador comes straight from getUserData() on each recomposition, not from the
    // collected state. Inside the two lambdas, rewardsHomeState is read through its delegate when
    // the card is tapped, so the latest collected URL is used.
    RewardsContent(
        points = rewardsHomeState.points,
        isActiveAmbassador = viewModel.userDataUseCases.getUserData().isActiveAmbassador,
        onBackClick = onBackClick,
        onClickShowMyRewards = onClickShowRewards,
        onClickShowReferrals = {
            onClickReferrals(rewardsHomeState.urlAmbassador)
        },
        onClickHistoryRewards = onClickHistoryRewards,
        onClickShowTutorial = onClickShowTutorial,
        onClickCopyLinkAmbassador = {
            context.copyLinkProgram(rewardsHomeState.urlAmbassador)
        },
        primaryColorCorpTym = primaryColorCorpTym,
        secondaryColorCorpTym = secondaryColorCorpTym,
    )
}

/**
 * Stateless layout that shows whatever it is given. The default colors apply only when a caller
 * omits them; RewardsHome always passes both.
 */
@Composable
fun RewardsContent(
    points: String,
    isActiveAmbassador: Boolean,
    onBackClick: () -> Unit,
    onClickShowMyRewards: () -> Unit,
    onClickShowReferrals: () -> Unit,
    onClickHistoryRewards: () -> Unit,
    onClickShowTutorial: () -> Unit,
    onClickCopyLinkAmbassador: () -> Unit,
    primaryColorCorpTym: Color = colorResource(id = R.color.corporate_color),
    secondaryColorCorpTym: Color = Color.White,
) {
    // The column scrolls because five cards plus the toolbar can exceed the screen height;
    // rememberScrollState keeps the offset across recompositions.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState())
    ) {
        // The toolbar sits inside the scrolling column, so it scrolls away with the cards instead
        // of staying pinned.
        toolbar(
            config = ToolbarConfig(
                titleText = stringResource(id = R.string.txt_module_name),
                isBack = true,
                onClickBack = onBackClick,
                colorComponent = colorResource(id = R.color.white),
            )
        )

        SeparatorLine()

        // Points card is display-only, so its action is an empty lambda; points is shown exactly
        // as the String it arrives as.
        ConfigItemCardView(
            configItemCard = ConfigItemCard(
                title = stringResource(id = R.string.txt_points_earned),
                subtitle = points,
            ), modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = R.dimen.margin_general_medium),
                    top = dimensionResource(id = R.dimen.margin_vertical),
                    end = dimensionResource(id = R.dimen.margin_general_medium)
                ),
            primaryColorCorpTym = primaryColorCorpTym,
            action = {}
        )

        // The same flag also gates the referrals card below, so an ambassador sees both extra
        // cards and anyone else sees neither.
        if (isActiveAmbassador) {
            // Tapping runs onClickCopyLinkAmbassador, which in RewardsHome passes the current
            // urlAmbassador to context.copyLinkProgram.
            ConfigItemCardEnabled(
                icon = painterResource(id = R.drawable.ic_gift),
                title = stringResource(id = R.string.txt_share_my_link),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.margin_general_medium),
                        top = dimensionResource(id = R.dimen.margin_vertical),
                        end = dimensionResource(id = R.dimen.margin_general_medium)
                    ),
                primaryColorCorpTym = primaryColorCorpTym,
                secondaryColorCorpTym = secondaryColorCorpTym,
                action = onClickCopyLinkAmbassador
            )
        }

        // Each card applies start, top and end padding but no bottom padding, so the gap between
        // two cards is one margin_vertical, and the last card has no bottom margin.
        ConfigItemCardView(
            configItemCard = ConfigItemCard(
                title = stringResource(id = R.string.txt_exchange_points_with_rewards),
                buttonText = stringResource(id = R.string.txt_view_rewards),
                isActionWebButton = true,
                imageResource = R.drawable.photo_redeem_points,
            ), modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = R.dimen.margin_general_medium),
                    top = dimensionResource(id = R.dimen.margin_vertical),
                    end = dimensionResource(id = R.dimen.margin_general_medium)
                ),
            primaryColorCorpTym = primaryColorCorpTym,
            action = onClickShowMyRewards
        )

        if (isActiveAmbassador) {
            // In RewardsHome, onClickShowReferrals hands urlAmbassador to the caller's
            // onClickReferrals, so navigation gets the URL without reading the view model.
            ConfigItemCardView(
                configItemCard = ConfigItemCard(
                    title = stringResource(id = R.string.txt_check_referrals),
                    buttonText = stringResource(id = R.string.btn_txt_to_access),
                    isActionWebButton = true,
                    imageResource = R.drawable.photo_referrals,
                ), modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.margin_general_medium),
                        top = dimensionResource(id = R.dimen.margin_vertical),
                        end = dimensionResource(id = R.dimen.margin_general_medium)
                    ),
                primaryColorCorpTym = primaryColorCorpTym,
                action = onClickShowReferrals
            )
        }

        // Opens the points history through the caller's onClickHistoryRewards; it reuses the
        // btn_txt_to_access label from the referrals card.
        ConfigItemCardView(
            configItemCard = ConfigItemCard(
                title = stringResource(id = R.string.txt_show_points_history),
                buttonText = stringResource(id = R.string.btn_txt_to_access),
                isActionWebButton = true,
                imageResource = R.drawable.photo_history_points,
            ), modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = R.dimen.margin_general_medium),
                    top = dimensionResource(id = R.dimen.margin_vertical),
                    end = dimensionResource(id = R.dimen.margin_general_medium)
                ),
            primaryColorCorpTym = primaryColorCorpTym,
            action = onClickHistoryRewards
        )

        // Last card in the column, which launches the tutorial through onClickShowTutorial; it is
        // always shown, whatever the ambassador flag.
        ConfigItemCardView(
            configItemCard = ConfigItemCard(
                title = stringResource(id = R.string.txt_how_to_get_points),
                buttonText = stringResource(id = R.string.btn_view_tutorial),
                isActionWebButton = true,
                imageResource = R.drawable.photo_get_points,
            ), modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = R.dimen.margin_general_medium),
                    top = dimensionResource(id = R.dimen.margin_vertical),
                    end = dimensionResource(id = R.dimen.margin_general_medium)
                ),
            primaryColorCorpTym = primaryColorCorpTym,
            action = onClickShowTutorial
        )
    }
}
