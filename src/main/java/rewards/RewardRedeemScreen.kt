/*
 * Shows the list of redeemable rewards. RewardRedeemScreen collects the view model's redeem state
 * and corporate color, then passes the loading flag, product list and current points to
 * RewardRedeemList. RewardRedeemList builds a lazy column with a title row first. Next comes a
 * progress row while loading, or one row per product otherwise, and a 54 dp spacer always closes
 * the column. Each new state emission recomposes the list with the latest values.
 */
package rewards

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import app.rewards2.RewardRedeemViewModel
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.rewards.redeem.RewardRedeemProduct
import org.koin.androidx.compose.koinViewModel

@Composable
fun RewardRedeemScreen(
    viewModel: RewardRedeemViewModel = koinViewModel(),
    onBackScreen: () -> Unit,
    onClickReward: (RewardRedeemProduct, Int) -> Unit
) {
    val rewardRedeemState = viewModel.redeemAvailableState.collectAsState()
    val backgroundColor = viewModel.appConfig.corporateColor.asColor()
    RewardRedeemList(
        loading = rewardRedeemState.value.loading,
        list = rewardRedeemState.value.listRedeemAvailable,
        points = rewardRedeemState.value.currentPoints,
        onBackScreen = onBackScreen,
        onClickReward = onClickReward,
        backgroundColor = backgroundColor
    )
}

@Composable
fun RewardRedeemList(
    loading: Boolean,
    list: List<RewardRedeemProduct>,
    points: Int,
    onBackScreen: () -> Unit,
    onClickReward: (RewardRedeemProduct, Int) -> Unit,
    backgroundColor: Color = colorResource(R.color.corporate_color),
) {
    LazyColumn {

        item {
            RewardsTitleItem(onBackScreen)
        }
        if (loading) {
            item {
                RewardsProgressItem(backgroundColor)
            }
        } else {
            // contentType sends each index through NullMapper, so every product row shares the
            // null content type.
            items(
                count = list.size,
                contentType = IndexedMapper(list, NullMapper),
            ) {
                // The parameter named index receives the current points total. The row position
                // reaches the returned content through the second argument of the (this, it) call.
                RedeemProductItem(
                    products = list,
                    index = points,
                    backgroundColor = backgroundColor,
                    onDetailsClick = onClickReward
                )(this, it)
            }
        }
        item(content = LargeSpacerLambdas.largeSpacerLambda)
    }
}
