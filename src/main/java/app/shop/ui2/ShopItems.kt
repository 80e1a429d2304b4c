/*
 * Builds the shop's banner and its product cards. Each of them reports taps by passing a NavAction
 * to onActionInTab and does not navigate on its own. ShopProductItem and RecommendedProductItem
 * both go through the private ProductCard, which draws the name and then whatever extra content
 * they pass below it. price formats the amount for the highlighted cards with the Spanish locale.
 */
package app.shop.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.NavAction
import app.theme.bodyTextStyle
import app.theme.captionTextStyle
import app.theme.titleTextStyle
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.shop.Product
import java.util.Locale

/**
 * The shop's banner: the member's QR and the settings, and the wallet only while
 * [isLoyaltyOrPremiumActive].
 */
@Composable
fun ShopBanner(
    isLoyaltyOrPremiumActive: Boolean,
    onActionInTab: (NavAction) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = stringResource(R.string.txt_shop_banner), style = titleTextStyle())
        // The buttons sit in one row in a fixed order: QR, settings, then the wallet when it is
        // shown.
        Row {
            TextButton(onClick = { onActionInTab(NavAction.OpenQr) }) { Text(stringResource(R.string.txt_shop_qr)) }
            TextButton(onClick = { onActionInTab(NavAction.OpenSettings) }) { Text(stringResource(R.string.txt_shop_settings)) }
            // When the flag is false the wallet button is left out, so the row holds only two
            // buttons.
            if (isLoyaltyOrPremiumActive) {
                TextButton(onClick = { onActionInTab(NavAction.OpenWallet) }) { Text(stringResource(R.string.txt_shop_wallet)) }
            }
        }
    }
}

/** A highlighted product: its name and its price in [currency]; a click opens it. */
@Composable
fun ShopProductItem(
    product: Product,
    currency: Currency,
    onActionInTab: (NavAction) -> Unit,
) {
    // The formatted price is the extra content placed under the product name.
    ProductCard(product, onActionInTab) {
        Text(text = price(product.price, currency), style = captionTextStyle())
    }
}

/** A recommended product: its name; a click opens it. */
@Composable
fun RecommendedProductItem(
    product: Product,
    onActionInTab: (NavAction) -> Unit,
) {
    // An empty extra slot leaves the card showing the name alone.
    ProductCard(product, onActionInTab) {}
}

@Composable
private fun ProductCard(product: Product, onActionInTab: (NavAction) -> Unit, extra: @Composable () -> Unit) {
    // The clickable covers the whole 160 dp wide card and opens the product by its id.
    Card(
        modifier = Modifier.padding(4.dp).width(160.dp).clickable { onActionInTab(NavAction.OpenProduct(product.id)) },
        elevation = 2.dp,
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            // A null name shows as empty text instead of failing.
            Text(text = product.name ?: "", style = bodyTextStyle())
            extra()
        }
    }
}

/** The price with two decimals and the currency's symbol, e.g. "24,90 €". */
internal fun price(value: Double, currency: Currency): String =
    String.format(Locale("es", "ES"), "%.2f %s", value, currency.symbol).trim()
