/*
 * Renders one reward product from a shared list as a card inside a lazy list item. The class
 * captures the list, a background color, a details callback and an index once. Each invoke call
 * picks the product by itemIndex and builds the card from it.
 */
package rewards

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.config.RewardProductCard
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.rewards.redeem.RewardRedeemProduct

class RedeemProductItem(
    private val products: List<RewardRedeemProduct>,
    private val backgroundColor: Color,
    private val onDetailsClick: (RewardRedeemProduct, Int) -> Unit,
    private val index: Int
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, itemIndex: Int) {
        // itemIndex must be within the bounds of products. An out-of-range index throws
        // IndexOutOfBoundsException.
        val product = products[itemIndex]
        // The details button passes the product to the callback together with the index given to
        // the constructor, not itemIndex.
        RewardProductCard(
            modifier = Modifier.padding(
                vertical = dimensionResource(R.dimen.margin_general_low),
                horizontal = dimensionResource(R.dimen.margin_general_medium)
            ),
            productName = product.title,
            points = stringResource(
                R.string.txt_points_count,
                product.points,
            ),
            availableUnits = if (product.units > 0) {
                // Only units above zero show a count; for example, 3 gives the units-available
                // text filled with 3. Zero or negative units fall through to the sold-out text.
                stringResource(
                    R.string.txt_units_available,
                    product.units,
                )
            } else {
                stringResource(R.string.txt_sold_out_units)
            },
            productButton = stringResource(R.string.txt_show_details),
            productUrl = product.photo,
            backgroundColor = backgroundColor,
            onProductButtonClick = { onDetailsClick(product, index) }
        )
    }
}
