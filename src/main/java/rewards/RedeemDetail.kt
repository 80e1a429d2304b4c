/*
 * Shows the details of one requested reward redemption and lets the user cancel it.
 * RedeemDetailScreen reads colors, the date setting and the time zone from the view model's
 * settings repository and wires the cancel request. RedeemDetailContent only draws what it is
 * given. Cancelling takes two steps: the bottom button opens a warning dialog, and confirming it
 * calls onCancelRedeem, which asks the view model to cancel. On success the screen goes back; on
 * failure it sets a flag that the content turns into an error dialog. The warning dialog's
 * visibility lives in the content, while the screen owns the error dialog's flag and passes
 * onDismiss down to clear it.
 */
package rewards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import org.koin.androidx.compose.koinViewModel
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.rewards.home.RedeemViewData
import app.dialog.LevelResultDialog
import app.dialog.ResultModalData
import app.rewards2.ShowRewardDetailsViewModel
import buttons.PrimaryButton
import app.config.SeparatorLine
import app.config.ToolbarConfig
import app.config.toolbar
import app.theme.bodyTextStyle
import app.theme.dateTextStyle
import app.theme.labelTextStyle
import app.theme.pointsTextStyle
import app.theme.titleTextStyle
import utils.DateUtils
import com.proyecto.easyfitmx.R

/**
 * Connects a possibly null redeem to the view model. A non-null redeem is rendered with a cancel
 * callback that reports its outcome through isSuccess. A null redeem is never rendered and instead
 * leaves the screen.
 */
@Composable
fun RedeemDetailScreen(
    data: RedeemViewData?,
    dataModel: ShowRewardDetailsViewModel = koinViewModel(),
    onBackClick: () -> Unit,
) {
    // Shown when cancelling the redeem fails
    val showAlertConfirmedCancel = remember { mutableStateOf(false) }
    // Colors are read from the repository on each recomposition and passed down, so
    // RedeemDetailContent never touches the view model.
    val colorPrimary = dataModel.settingsRepository.colors.primary()
    val colorSecondary = dataModel.settingsRepository.colors.secondary()
    // RedeemDetailContent returns Unit, so let yields a non-null Unit whenever data is present,
    // and the run branch executes only when data is null.
    data?.let { redeem ->
        RedeemDetailContent(
            data = redeem,
            datePurchase = dataModel.settingsRepository.getDateSettings().date,
            timeZoneData = dataModel.settingsRepository.timeZone(),
            showAlertConfirmedCancel = showAlertConfirmedCancel.value,
            colorPrimary = colorPrimary,
            colorSecondary = colorSecondary,
            onDismiss = { showAlertConfirmedCancel.value = false },
            onBackClick = onBackClick,
            onCancelRedeem = {
                dataModel.cancelRequiredRewards(redeem.idRewardRedeem, redeem.idRedeem) { isSuccess ->
                    if (isSuccess) {
                        // A successful cancel leaves through the same callback as the toolbar back
                        // arrow.
                        onBackClick()
                    } else {
                        // A failure recomposes with showAlertConfirmedCancel set to true, which
                        // shows the error dialog until onDismiss resets it.
                        showAlertConfirmedCancel.value = true
                    }
                }
            },
        )
    } ?: run {
        // With null data onBackClick runs once from an effect, not on every recomposition.
        LaunchedEffect(Unit) {
            onBackClick()
        }
    }
}

/**
 * Stateless apart from the warning dialog's visibility. Every action is reported through the three
 * callbacks, and the error dialog appears only while the caller passes showAlertConfirmedCancel as
 * true.
 */
@Composable
fun RedeemDetailContent(
    data: RedeemViewData,
    datePurchase: String,
    timeZoneData: TimeZoneData,
    showAlertConfirmedCancel: Boolean,
    colorPrimary: Color,
    colorSecondary: Color,
    onDismiss: () -> Unit,
    onBackClick: () -> Unit,
    onCancelRedeem: () -> Unit,
) {
    // Visibility of the cancel confirmation dialog
    val showAlertFalse = remember { mutableStateOf(false) }
    // The cancel button sits in the bottomBar, outside the scrolling column, so it stays visible.
    // The Scaffold's paddingValues are applied to the Column so the content is not drawn under the
    // bar.
    Scaffold(
        bottomBar = {
            PrimaryButton(
                text = stringResource(id = R.string.btn_txt_detail_rewards_requested_cancel),
                backgroundColor = colorPrimary,
                textColor = colorSecondary,
                onClick = { showAlertFalse.value = true },
                enabled = true,
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
        ) {
            // The toolbar is inside the scrolled column, so it scrolls away with the content
            // instead of staying pinned.
            toolbar(
                ToolbarConfig(
                    titleText = stringResource(id = R.string.txt_detail_rewards_requested),
                    isBack = true,
                    onClickBack = onBackClick,
                    colorComponent = colorResource(id = R.color.white),
                )
            )
            SeparatorLine()
            // Loads data.photo asynchronously through Coil. The fixed 192 dp height with
            // ContentScale.Crop fills the full width and trims whatever overflows, so images of
            // any aspect ratio take the same space.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(data.photo)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(192.dp),
                contentScale = ContentScale.Crop,
            )
            // SpaceBetween puts the points at the start edge and the requested date at the end
            // edge of one row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = dimensionResource(id = R.dimen.margin_general_low),
                        start = dimensionResource(id = R.dimen.margin_general_medium),
                        end = dimensionResource(id = R.dimen.margin_general_medium),
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(id = R.string.txt_points_count, data.points),
                    style = pointsTextStyle(),
                )
                // Formats data.date with the repository's date setting and the IANA time zone id,
                // then inserts the result into the localized label.
                Text(
                    text = stringResource(
                        id = R.string.txt_rewards_detail_requested_date,
                        DateUtils.formatDate(data.date, datePurchase, timeZoneData.timeZoneByIana)
                    ),
                    style = dateTextStyle(),
                )
            }
            Text(
                text = data.name,
                style = titleTextStyle(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = dimensionResource(id = R.dimen.margin_general_low),
                        start = dimensionResource(id = R.dimen.margin_general_medium),
                        end = dimensionResource(id = R.dimen.margin_general_medium),
                    ),
            )
            Text(
                text = stringResource(id = R.string.txt_description),
                style = labelTextStyle(),
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.margin_general_medium),
                    top = 45.dp,
                    end = dimensionResource(id = R.dimen.margin_general_medium),
                ),
            )
            Text(
                text = data.description,
                style = bodyTextStyle(),
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.margin_general_medium),
                    top = 24.dp,
                    end = dimensionResource(id = R.dimen.margin_general_medium),
                ),
            )
            // Adds 150 dp of trailing space after the description inside the scrolled column.
            Spacer(modifier = Modifier.height(150.dp))
            // The confirmation dialog. Its primary button hides the dialog before calling
            // onCancelRedeem, so the warning is already closed when the error dialog opens or the
            // screen goes back. The No button and a dismiss only hide it.
            LevelResultDialog(
                showAlertFalse.value,
                ResultModalData(
                    title = stringResource(id = R.string.txt_warning),
                    subtitle = stringResource(id = R.string.txt_cancel_requested_rewards),
                    description = stringResource(id = R.string.txt_cancel_requested_rewards_warning),
                    primaryButtonText = stringResource(id = R.string.btn_txt_yes),
                    secondaryButtonText = stringResource(id = R.string.btn_txt_no),
                    onPrimaryClick = {
                        showAlertFalse.value = false
                        onCancelRedeem()
                    },
                    onSecondaryClick = { showAlertFalse.value = false },
                    cancelable = true,
                    onDismissRequest = { showAlertFalse.value = false },
                ),
                screen = LevelResultScreen.WARNING
            )
            // The error dialog for a failed cancel. Its visibility comes from the caller, and both
            // its single button and a dismiss call onDismiss, which clears that flag. It does not
            // retry the request; the user must confirm again from the bottom button.
            LevelResultDialog(
                showAlertConfirmedCancel,
                ResultModalData(
                    title = "",
                    subtitle = stringResource(id = R.string.txt_weigh_error_title),
                    description = stringResource(id = R.string.txt_msg_modal_error_try_again),
                    primaryButtonText = stringResource(id = R.string.btn_txt_try_again),
                    onPrimaryClick = onDismiss,
                    cancelable = true,
                    onDismissRequest = onDismiss,
                ),
                screen = LevelResultScreen.ERROR
            )
        }
    }
}
