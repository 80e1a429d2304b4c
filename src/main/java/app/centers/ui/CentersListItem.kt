/*
 * Renders the center at a given list index as a card and forwards taps to onSelect. The card is
 * highlighted when its idCenter equals that of the selected center.
 */
package app.centers.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.CentersDataList

class CentersListItem(
    private val items: CentersDataList,
    private val selectedCenter: CentersData?,
    private val cardColor: Color,
    private val onSelect: (CentersData) -> Unit,
    private val changedFlags: Int
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // index must be within the bounds of items, otherwise the lookup throws.
        val center = items[index]
        // Matching is by idCenter, not object identity, so a selection taken from an earlier list
        // still highlights the equal card. With no selection, no card is highlighted.
        val isSelected = selectedCenter?.idCenter == center.idCenter
        CenterCard(
            data = center,
            containerColor = cardColor,
            selected = isSelected,
            onClickCenter = onSelect
        )
    }
}
