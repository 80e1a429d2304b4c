/*
 * Shows the rewards section of a home tab. RewardsHomeSection gathers loading state, points and
 * the requested rewards from the view model's state, plus tutorial, ambassador, date and time zone
 * values from its settings repository. It fills missing section texts with blanks and passes
 * everything to RewardsHomeContent, which holds no state and draws either a progress indicator or
 * the full column of cards and buttons. RequestedRewardItem draws one requested reward. Each time
 * the screen resumes after the tutorial is done, the section asks the view model to reload rewards
 * settings.
 */
package rewards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.uimodel.customapp.HomeTabSection
import com.zalnerix.common.entities.uimodel.rewards.home.RedeemViewData
import com.zalnerix.commonfunctions.composable.OnLifecycleEvent
import app.config.ConfigButton
import app.config.ConfigItemCard
import components.ProgressItem
import app.config.photoCard
import components.PointsCard
import components.PointsCardData
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import app.theme.sectionTitleStyle
import utils.DateUtils
import utils.openUrl
import app.rewards2.RewardsHomeViewModel

@Composable
fun RewardsHomeSection(
    clickShowRewards: () -> Unit,
    clickGoToRewards: () -> Unit,
    clickGoToRewardsRequested: (RedeemViewData) -> Unit,
    viewModel: RewardsHomeViewModel = koinViewModel(),
    section: HomeTabSection,
    backgroundColor: Long,
    textColor: Long
) {
    val context = LocalContext.current
    // The delegate makes this composable recompose whenever the view model's state emits. The
    // repository reads below are plain calls, not observed, so they refresh only when some
    // recomposition happens.
    val uiState by viewModel.state.collectAsState()

    val isTutorialDone: Boolean = viewModel.settingsRepository.getRewardsInfo().isTutorialDone
    val isLoading = uiState.loading
    val points = uiState.points
    val isAmbassador = viewModel.settingsRepository.getRewardsInfo().isActiveAmbassador
    val listRedeem = uiState.listRedeem
    val todayDate = viewModel.settingsRepository.getDateSettings().date
    val timeZoneData = viewModel.settingsRepository.timeZone()

    // Null section fields become empty strings, so the content composable always gets non-null
    // text.
    val title = section.name ?: ""
    val cardTitle: String = section.cardTitle ?: ""
    val cardSubtitle: String = section.cardSubtitle ?: ""
    val button1: String = section.button1Text ?: ""
    val button2: String = section.button2Text ?: ""
    // The photo is either the section's image URL string or a bundled drawable id, which is why
    // RewardsHomeContent takes it as Any.
    val photo = section.image?.url ?: R.drawable.photo_redeem_points

    // The ambassador lambda reads uiState through the delegate when it is clicked, so it opens
    // whatever URL the state holds at that moment.
    RewardsHomeContent(
        name = title,
        cardTitle = cardTitle,
        cardSubtitle = cardSubtitle,
        button1Text = button1,
        button2Text = button2,
        photo = photo,
        loading = isLoading,
        listRedeem = listRedeem,
        points = points,
        activeAmbassador = isAmbassador,
        tutorialDone = isTutorialDone,
        date = todayDate,
        timeZone = timeZoneData,
        onClickAmbassador = { openUrl(context, uiState.urlAmbassador) },
        onClickShowRewards = clickShowRewards,
        onClickGoToRewards = clickGoToRewards,
        onClickGoToRewardsRequested = clickGoToRewardsRequested,
        backgroundColor = backgroundColor,
        textColor = textColor
    )

    // isTutorialDone is the value from the latest recomposition. Before the tutorial is done,
    // resuming triggers no reload. The work is launched in viewModelScope, so it is tied to the
    // view model's lifetime rather than to this composition.
    OnLifecycleEvent { event ->
        if (event == Lifecycle.Event.ON_RESUME && isTutorialDone) {
            viewModel.viewModelScope.launch {
                viewModel.getRewardsSettings()
            }
        }
    }
}

@Composable
fun RewardsHomeContent(
    name: String,
    cardTitle: String,
    cardSubtitle: String,
    button1Text: String,
    button2Text: String,
    photo: Any,
    loading: Boolean,
    listRedeem: List<RedeemViewData>,
    points: String,
    activeAmbassador: Boolean,
    tutorialDone: Boolean,
    date: String,
    timeZone: TimeZoneData,
    onClickAmbassador: () -> Unit,
    onClickShowRewards: () -> Unit,
    onClickGoToRewards: () -> Unit,
    onClickGoToRewardsRequested: (RedeemViewData) -> Unit,
    backgroundColor: Long,
    textColor: Long,
) {
    // While loading, only the progress indicator is drawn, tinted with the section's background
    // color; none of the content below appears.
    if (loading) {
        ProgressItem(
            color = Color(backgroundColor)
        )
    } else {
        Column {
            Text(
                text = name,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp),
                style = sectionTitleStyle()
            )

            // A when with a single branch acts as an if: the earned-points card appears only once
            // the tutorial is done. Its button opens the rewards list through onClickShowRewards.
            when {
                //Points earned, once the tutorial is done
                tutorialDone -> {
                    PointsCard(
                        data = PointsCardData(
                            title = stringResource(R.string.txt_points_earned),
                            buttonText = stringResource(R.string.txt_request_rewards),
                            points = points
                        ),
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        color = backgroundColor,
                        onClick = onClickShowRewards
                    )
                }
            }

            when {
                //When the user is an ambassador
                activeAmbassador && tutorialDone -> {
                    // The ambassador button needs both the ambassador flag and a finished
                    // tutorial. It uses the section's first button text and opens the ambassador
                    // URL.
                    ConfigButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = dimensionResource(R.dimen.margin_general_medium),
                                top = dimensionResource(R.dimen.margin_general_medium),
                                end = dimensionResource(R.dimen.margin_general_medium)
                            ),
                        buttonText = button1Text,
                        backgroundColor = backgroundColor,
                        textColor = textColor,
                        onClickButton = onClickAmbassador
                    )
                }
            }

            // The layout depends on the list size. With more than one reward, the cards go in a
            // horizontal scrolling row of fixed 300dp cards with 12dp spacers at both ends, so
            // three rewards give five row items. Exactly one reward gets a single card padded like
            // the other cards. An empty list draws nothing here.
            if (listRedeem.count() > 1) {
                LazyRow(
                    modifier = Modifier.padding(top = 16.dp),
                    content = {
                        item { Spacer(modifier = Modifier.width(12.dp)) }
                        items(listRedeem) { reward ->
                            RequestedRewardItem(
                                item = reward,
                                title = date,
                                timeZone = timeZone,
                                color = backgroundColor,
                                modifier = Modifier
                                    .width(300.dp)
                                    .padding(horizontal = 4.dp),
                                onRedeemClick = onClickGoToRewardsRequested
                            )
                        }
                        item { Spacer(modifier = Modifier.width(12.dp)) }
                    }
                )
            } else if (listRedeem.count() == 1) {
                // Each card receives today's date setting as its title argument and forwards
                // clicks with the clicked reward.
                RequestedRewardItem(
                    item = listRedeem.first(),
                    title = date,
                    timeZone = timeZone,
                    color = backgroundColor,
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    onRedeemClick = onClickGoToRewardsRequested
                )
            }

            //The information about rewards
            photoCard(
                photo = photo,
                title = cardTitle,
                subtitle = cardSubtitle,
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
            )

            // Before the tutorial is done, the main button shows the localized start text instead
            // of the section's second button text. In both cases it calls onClickGoToRewards.
            val button: String = when {
                tutorialDone -> button2Text
                else -> stringResource(id = R.string.btn_txt_start)
            }

            //The button to go to rewards
            ConfigButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.margin_general_medium),
                        top = dimensionResource(R.dimen.margin_general_medium),
                        end = dimensionResource(R.dimen.margin_general_medium)
                    ),
                buttonText = button,
                backgroundColor = backgroundColor,
                textColor = textColor,
                onClickButton = onClickGoToRewards
            )
        }
    }
}

//Rewards Requested item
@Composable
fun RequestedRewardItem(
    item: RedeemViewData,
    title: String,
    timeZone: TimeZoneData,
    modifier: Modifier = Modifier,
    color: Long,
    onRedeemClick: (RedeemViewData) -> Unit
) {
    // The subtitle fills the requested-reward string with a date built by DateUtils.formatDate. It
    // passes the reward's date, the title argument (today's date from the caller) and the IANA
    // zone name. A click hands the whole item back to onRedeemClick.
    ConfigItemCard(
        modifier = modifier,
        title = item.name,
        subtitle = stringResource(
            R.string.txt_requested_reward,
            DateUtils.formatDate(item.date, title, timeZone.timeZoneByIana)
        ),
        buttonText = stringResource(R.string.txt_show_details),
        color = color,
        photo = item.photo,
        onClick = { onRedeemClick(item) }
    )
}
