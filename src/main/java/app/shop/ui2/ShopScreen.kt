/*
 * Draws the shop tab in Compose. ShopScreen collects three view-model flows and shows a loader
 * while categories is null. After that, it passes the data to ShopContent, which lays out the
 * banner, highlights, categories and recommendations in one LazyColumn. A section whose data is
 * null or empty is left out, so the column grows as each load finishes. Loads start on each
 * ON_RESUME event, and navigation is never done here: every section only forwards a NavAction
 * through onActionInTab.
 */
package app.shop.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import app.shop.ui.ShopUiHelper
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.CenterPermissionDataSettings
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.MemberPermissionDataSettings
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.api.shop.ProductsRecomended
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import com.zalnerix.commonfunctions.composable.OnLifecycleEvent
import components.ShopLoading
import app.navigation.NavAction
import org.koin.androidx.compose.koinViewModel
import shop.ShopViewModel
import widgets.CategoryArrowIcon
import widgets.CategoryCard

/**
 * Full-screen shop composable.
 *
 * Shows a loading indicator until the categories are available, then the shop content.
 * Categories, highlights and recommended products are reloaded each time the screen resumes.
 *
 * Layout order:
 *   1. Shop banner
 *   2. Highlights section
 *   3. Categories
 *   4. Recommended products (horizontal scroll)
 */
@Composable
fun ShopScreen(
    onActionInTab: (NavAction) -> Unit,
    viewModel: ShopViewModel = koinViewModel(),
) {
    // Each collected state recomposes the screen when it emits. A null categories value means not
    // loaded yet, while an empty list means loaded with nothing to show.
    val categories by viewModel.categories.collectAsState()
    val highlights by viewModel.highlights.collectAsState()
    val recommended by viewModel.recommended.collectAsState()
    val settingsRepository = viewModel.settingsRepository
    val loadingColor = settingsRepository.colors.primary()

    // Only categories controls the loader; highlights and recommended can still be null here, and
    // their sections are then just skipped.
    if (categories == null) {
        ShopLoading(color = loadingColor)
    } else {
        val centerPermission: CenterPermissionDataSettings = settingsRepository.getCenterData().centerPermission
        val memberPermission: MemberPermissionDataSettings = settingsRepository.getMemberPermission()
        // The banner option is enabled with loyalty, or with premium when the member has the premium service
        val isLoyaltyOrPremiumActive = try {
            // Any exception while reading the permissions gives false. Example: loyalty off and
            // premium on, but the member lacks premium, gives false.
            centerPermission.isActiveLoyalty ||
                (centerPermission.isActivePremium && memberPermission.isActiveServicePremiun)
        } catch (exception: Exception) {
            false
        }
        // The currency is read from settings again on every recomposition.
        ShopContent(
            isLoyaltyOrPremiumActive = isLoyaltyOrPremiumActive,
            currency = settingsRepository.getCurrency(),
            categories = categories ?: emptyList(),
            highlights = highlights,
            recommended = recommended,
            onActionInTab = onActionInTab,
        )
    }

    // Reload data every time the screen resumes
    OnLifecycleEvent { event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // The three loads are started in this order, but nothing here waits for one before
            // starting the next.
            viewModel.loadCategories()
            viewModel.loadHighlights()
            viewModel.loadRecommended()
        }
    }
}

@Composable
fun ShopContent(
    isLoyaltyOrPremiumActive: Boolean,
    currency: Currency,
    categories: List<ShopCategoryItemDto>,
    highlights: ShopHighlightsProducts?,
    recommended: ProductsRecomended?,
    onActionInTab: (NavAction) -> Unit,
) {
    LazyColumn {
        // Banner
        item {
            ShopBanner(
                isLoyaltyOrPremiumActive = isLoyaltyOrPremiumActive,
                onActionInTab = onActionInTab,
            )
        }

        // With no highlights, neither their title nor their row is added.
        highlights?.let { h ->
            item { HighlightsSection(products = h, onActionInTab = onActionInTab, currency = currency) }
        }

        // An empty category list removes the whole section, including the title.
        if (categories.isNotEmpty()) {
            item(content = categoriesItem(categories, onActionInTab))
        }

        // Both recommended and its productsRecommended list must be non-null for this section to
        // appear.
        recommended?.productsRecommended?.let { list ->
            item { RecommendedSection(products = list, onActionInTab = onActionInTab) }
        }

        // A 16dp spacer always ends the list, even when only the banner is shown.
        item { Spacer(modifier = Modifier.height(16.dp)) }
    }
}

/* ── Section composables ───────────────────────────────────────────────────── */

@Composable
fun CategoriesSection(
    categories: List<ShopCategoryItemDto>,
    onActionInTab: (NavAction) -> Unit,
) {
    Text(
        text = stringResource(R.string.txt_categories),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp),
        style = ShopUiHelper.textStyleBase(),
    )
    Spacer(modifier = Modifier.height(16.dp))
    // The cards are built in a plain loop inside one lazy item, so all of them are composed
    // together rather than lazily.
    for (category in categories) {
        // A null name shows empty text. A tap sends the chosen category together with the full
        // list wrapped in ShopCategoriesDto.
        CategoryCard(
            text = category.name ?: "",
            content = { CategoryArrowIcon() },
            modifier = Modifier.padding(bottom = 16.dp),
            onClick = { onActionInTab(NavAction.OpenCategories(category, ShopCategoriesDto(categories))) },
        )
    }
}

@Composable
fun HighlightsSection(
    products: ShopHighlightsProducts,
    onActionInTab: (NavAction) -> Unit,
    currency: Currency,
) {
    Text(
        text = stringResource(R.string.txt_highlights),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp),
        style = ShopUiHelper.textStyleBase(),
    )
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 0.dp),
    ) {
        // Highlight products scroll horizontally and are composed lazily as they come into view.
        items(products.highlights) { product ->
            ShopProductItem(product = product, currency = currency, onActionInTab = onActionInTab)
        }
    }
}

@Composable
fun RecommendedSection(
    products: ArrayList<Product>,
    onActionInTab: (NavAction) -> Unit,
) {
    Text(
        text = stringResource(R.string.txt_recommended),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp),
        style = ShopUiHelper.textStyleBase(),
    )
    // Two rows only when there are at least three products
    LazyHorizontalGrid(
        rows = GridCells.Fixed(if (products.size >= 3) 2 else 1),
        modifier = Modifier.fillMaxWidth().height(450.dp),
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 0.dp),
    ) {
        // Items fill each column from top to bottom before moving right inside the fixed 450dp
        // height. For example, five products in two rows give three columns, and the last column
        // holds one product.
        items(products) { product ->
            RecommendedProductItem(product = product, onActionInTab = onActionInTab)
        }
    }
}
