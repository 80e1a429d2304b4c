/*
 * Renders one lazy-list row that holds up to two section cards side by side, each weighted to half
 * the width. The rows come from a list of section groups, indexed by item position. The first card
 * is always drawn. The second is drawn only when the group has exactly two sections; otherwise an
 * equal-weight spacer keeps the first card at half width. Taps go through FirstSectionClickAction
 * and SecondSectionClickAction, which read the same group by position.
 */
package app.centertab

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.components.SectionCard

import com.zalnerix.common.entities.uimodel.customapp.CenterTabCustomizationType
import com.zalnerix.common.entities.uimodel.customapp.CenterTabSection

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope

class SectionRowContent(
    private val sections: ArrayList<List<CenterTabSection>>,
    private val onSectionClick: (CenterTabSection) -> Unit,
    private val isNotificationsEnabled: Boolean
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Each group must hold at least one section; an empty group makes pair[0] throw.
        val pair = sections[index]
        val rowModifier = Modifier.fillMaxWidth().padding(vertical = 12.dp)

        // Row with two weighted cards
        Row(rowModifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // A weight of 1 with fill true on both children splits the row width evenly, with 4 dp
            // padding on each side of every child.
            val firstModifier = Modifier.weight(1f, true).padding(horizontal = 4.dp)
            val firstImageSecundary = pair[0].imageSecundary?.url
            // Unlike SectionItemContent, this prefers the secondary image URL, then the main image
            // URL, then the placeholder URL.
            val firstImage = firstImageSecundary
                ?: pair[0].image.let { if (it != null) it.url else "https://images.example/tasks/no-photo.jpg" }
            val firstTitle = pair[0].cardTitle ?: ""
            val firstIcon = painterResource(pair[0].sectionType.resourceIcon)
            // The badge is on only for a NOTIFICATIONS section while notifications are enabled.
            val firstNotifications = pair[0].sectionType == CenterTabCustomizationType.NOTIFICATIONS &&
                isNotificationsEnabled
            SectionCard(
                modifier = firstModifier,
                urlImage = firstImage,
                cardTitle = firstTitle,
                icon = firstIcon,
                areNotificationsEnabled = firstNotifications,
                clickCard = FirstSectionClickAction(pair, onSectionClick)
            )
            // Only a group of exactly two gets a second card; a group of one, or of three or more,
            // shows the first card beside a spacer.
            if (pair.size == 2) {
                val secondModifier = Modifier.weight(1f, true).padding(horizontal = 4.dp)
                val secondImageSecundary = pair[1].imageSecundary?.url
                val secondImage = secondImageSecundary
                    ?: pair[1].image.let { if (it != null) it.url else "https://images.example/tasks/no-photo.jpg" }
                val secondTitle = pair[1].cardTitle ?: ""
                val secondIcon = painterResource(pair[1].sectionType.resourceIcon)
                val secondNotifications = pair[1].sectionType == CenterTabCustomizationType.NOTIFICATIONS &&
                    isNotificationsEnabled
                SectionCard(
                    modifier = secondModifier,
                    urlImage = secondImage,
                    cardTitle = secondTitle,
                    icon = secondIcon,
                    areNotificationsEnabled = secondNotifications,
                    clickCard = SecondSectionClickAction(pair, onSectionClick)
                )
            } else {
                // The spacer takes the same weight as a card, so a lone card keeps half the row
                // instead of stretching across it.
                Spacer(Modifier.weight(1f, true).padding(horizontal = 4.dp))
            }
        }
    }
}
