/*
 * Shows one reward product's redemption page and lets the user redeem it with points. RedeemScreen
 * holds two remembered flags for the result dialogs and reads the button colors from the view
 * model's theme. It passes only plain values and callbacks down to RedeemContent, which does the
 * rendering. A click launches RedeemRewards in the view model scope with a RedeemActions wrapping
 * both flags, so the outcome reaches the dialogs through that shared state. A null product renders
 * nothing and navigates back instead.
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import buttons.RestTimeMapper
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.rewards.redeem.RewardRedeemProduct
import app.config.SeparatorLine
import app.config.ToolbarConfig
import app.config.toolbar
import app.dialog.LevelResultDialog
import app.dialog.ResultModalData
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import app.rewards2.RedeemRewards
import app.rewards2.ShowRewardDetailsViewModel
import app.shop.ui.ShopUiHelper

/**
 * points is the user's balance, which RedeemContent compares with product.points to enable the
 * button; the default of 0 leaves the button disabled for any product costing more than zero.
 */
@Composable
fun RedeemScreen(
    points: Int = 0,
    product: RewardRedeemProduct?,
    viewModel: ShowRewardDetailsViewModel = koinViewModel(),
    onBackClick: () -> Unit
) {
    // Kept with remember rather than rememberSaveable, so an open dialog does not survive activity
    // recreation; both flags go into RedeemActions so code outside this composable can set them.
    val showSuccess = remember { mutableStateOf(false) }
    val showError = remember { mutableStateOf(false) }
    // The theme colors arrive as Long values through the view model's settings repository and are
    // read again on every recomposition of this function.
    val buttonColor = viewModel.settingsRepository.theme.buttonColor()
    val buttonTextColor = viewModel.settingsRepository.theme.buttonTextColor()

    // A null product calls onBackClick once from an effect, not again on each recomposition while
    // the product stays null.
    product?.let { product ->
        RedeemContent(
            showSuccess = showSuccess.value,
            showError = showError.value,
            points = points,
            product = product,
            buttonColor = buttonColor,
            buttonTextColor = buttonTextColor,
            onBackClick = onBackClick,
            onSuccessDismiss = {
                showSuccess.value = false
                onBackClick()
            },
            onErrorDismiss = { showError.value = false },
            onRedeemClick = {
                val idRedeem = product.idRedeem
                val redeemState = RedeemActions(
                    showSuccess = showSuccess,
                    showError = showError
                )
                viewModel.viewModelScope.launch {
                    // viewModelScope ties the coroutine to the view model rather than the
                    // composition, so leaving the screen does not cancel it; idRedeem is captured
                    // from the product current at click time.
                    RedeemRewards(redeemState, viewModel, idRedeem)
                }
            }
        )
    } ?: run {
        // Nothing to show without a product, so leave the screen
        LaunchedEffect(Unit) {
            onBackClick()
        }
    }
}

/**
 * Holds no state of its own: every flag, color and action comes in as a parameter, so the caller
 * decides what the dialogs show and what each button does.
 */
@Composable
fun RedeemContent(
    showSuccess: Boolean,
    showError: Boolean,
    points: Int,
    product: RewardRedeemProduct,
    buttonColor: Long,
    buttonTextColor: Long,
    onBackClick: () -> Unit,
    onSuccessDismiss: () -> Unit,
    onErrorDismiss: () -> Unit,
    onRedeemClick: () -> Unit
) {
    // The redeem button sits in the bottom bar, so it stays in place while the column above
    // scrolls.
    Scaffold(
        bottomBar = {
            val (text, isEnabled) = if (product.units <= 0) {
                // Stock is checked before the balance, so with units at 0 the button shows the
                // request text but stays disabled even if points suffice. For example, with units
                // 3 and product.points 400, a balance of 500 enables the button.
                stringResource(R.string.txt_request_rewards) to false
            } else if (points >= product.points) {
                stringResource(R.string.txt_request_rewards) to true
            } else {
                // Reached only when units is positive and the balance is short. For example, with
                // units 3 and product.points 400, a balance of 300 ends here, so the label
                // explains why the button is disabled.
                stringResource(R.string.txt_dont_have_enought_points) to false
            }

            RestTimeMapper.BottomButton(
                navLevel = 5,
                buttonColor = buttonColor,
                buttonTextColor = buttonTextColor,
                text = text,
                onClick = onRedeemClick,
                isEnabled = isEnabled
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
        ) {
            // The toolbar back arrow uses the same onBackClick as the screen, so both exits behave
            // alike.
            toolbar(
                config = ToolbarConfig(
                    titleText = stringResource(R.string.txt_rewards_label),
                    isBack = true,
                    onClickBack = onBackClick,
                    colorComponent = colorResource(R.color.white)
                )
            )
            SeparatorLine()
            // The photo fills the width and is cropped to 192dp tall; with no content description,
            // screen readers skip it.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(product.photo)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(192.dp),
                contentScale = ContentScale.Crop
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.margin_general_medium),
                        top = dimensionResource(R.dimen.margin_general_low),
                        end = dimensionResource(R.dimen.margin_general_medium)
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Shows the price in points, which is the same value the bottom bar compares
                // against the balance.
                Text(
                    text = stringResource(R.string.txt_points_count, product.points),
                    style = ShopUiHelper.labelTextStyleGray()
                )
                // Uses units > 0, the exact opposite of the button's units <= 0 test, so the
                // sold-out label and the disabled sold-out button always appear together.
                Text(
                    text = if (product.units > 0) {
                        stringResource(R.string.txt_units_available, product.units)
                    } else {
                        stringResource(R.string.txt_sold_out_units)
                    },
                    style = ShopUiHelper.subtitleTextStyleGray()
                )
            }

            Text(
                text = product.title,
                style = ShopUiHelper.headlineTextStyleH4Gray(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.margin_general_medium),
                        top = dimensionResource(id = R.dimen.margin_general_low),
                        end = dimensionResource(id = R.dimen.margin_general_medium)
                    )
            )
            // The 45dp top gap separates the description heading from the title above it.
            Text(
                text = stringResource(id = R.string.txt_description),
                style = ShopUiHelper.bodyTextStyleGray(),
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.margin_general_medium),
                    top = 45.dp,
                    end = dimensionResource(id = R.dimen.margin_general_medium)
                )
            )
            SeparatorLine(
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.margin_general_medium),
                    top = 8.dp,
                    end = dimensionResource(id = R.dimen.margin_general_medium)
                ),
                thickness = 1.dp
            )
            Text(
                text = product.description,
                style = ShopUiHelper.subtitleTextStyleGrayAlt(),
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.margin_general_medium),
                    end = dimensionResource(id = R.dimen.margin_general_medium)
                )
            )
            // Adds a fixed 150dp of blank space at the end of the scrolling content, after the
            // description.
            Spacer(modifier = Modifier.height(150.dp))
            // Its primary button runs onSuccessDismiss, which clears the flag and then navigates
            // back, so a successful redemption always leaves the screen.
            LevelResultDialog(
                show = showSuccess,
                data = ResultModalData(
                    title = stringResource(R.string.txt_congratulations),
                    subtitle = stringResource(R.string.txt_requested_reward_label),
                    description = stringResource(R.string.txt_requested_reward_msg),
                    primaryButtonText = stringResource(id = R.string.btn_txt_it_is_understood),
                    onPrimaryClick = onSuccessDismiss
                ),
                screen = LevelResultScreen.SUCCESS
            )
            // Dismissing only clears the error flag and keeps the screen open, so the bottom
            // button can be pressed again for another attempt.
            LevelResultDialog(
                show = showError,
                data = ResultModalData(
                    title = "",
                    subtitle = stringResource(R.string.txt_weigh_error_title),
                    description = stringResource(R.string.txt_msg_modal_error_try_again),
                    primaryButtonText = stringResource(id = R.string.btn_txt_try_again),
                    onPrimaryClick = onErrorDismiss
                ),
                screen = LevelResultScreen.ERROR
            )
        }
    }
}
