/*
 * Draws a filter button's content into the caller's row: a 24dp filter icon, an 8dp gap, then the
 * filter label.
 */
package app.workout.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.shop.ui.ShopUiHelper
import com.proyecto.easyfitmx.R

@Composable
private fun RowScope.FilterButtonContent2(
    selectedFilterCount: Int?,
    cardColor: Color
) {
    // Icon and label take cardColor when hasSelectedFilters is true for the count, which may be
    // null, and the light gray button color otherwise.
    val bodyColor = if (hasSelectedFilters(selectedFilterCount)) cardColor else colorResource(R.color.lightGrayButton)
    
    Icon(painterResource(R.drawable.ic_filter), null, modifier = Modifier.size(24.dp), tint = bodyColor)
    Spacer(modifier = Modifier.width(8.dp))
    // The label checks the same condition again instead of reading bodyColor, so both end up the
    // same color.
    Text(stringResource(R.string.btn_txt_filter), color = if (hasSelectedFilters(selectedFilterCount)) cardColor else colorResource(R.color.lightGrayButton), style =ShopUiHelper.buttonTextStyleLarge())
}
