/*
 * Renders the section at a given lazy-list index as a SectionCard. The code picks the card's image
 * URL, title, icon and notification badge, and sends taps through SectionClickAction.
 */
package app.centertab

import com.zalnerix.common.entities.uimodel.customapp.CenterTabCustomizationType
import com.zalnerix.common.entities.uimodel.customapp.CenterTabSection

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.components.SectionCard

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope

class SectionItemContent(
    private val sections: List<CenterTabSection>,
    private val onSectionClick: (CenterTabSection) -> Unit,
    private val isNotificationsEnabled: Boolean
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val section = sections[index]
        val modifier = Modifier.padding(vertical = 16.dp)
        // The image URL prefers the main image, then the secondary image, then a fixed
        // placeholder. For example, a section with neither image shows the placeholder.
        val imageSecundary = section.imageSecundary
        val imageUrl = section.image?.url
            ?: if (imageSecundary != null) imageSecundary.url
            else "https://images.example/tasks/no-photo.jpg"
        // A missing card title becomes an empty string.
        val title = section.cardTitle ?: ""
        val iconPainter = painterResource(section.sectionType.resourceIcon)
        // This is true only for the NOTIFICATIONS section and only while notifications are
        // enabled; every other section type passes false.
        val isNotificationCard = section.sectionType == CenterTabCustomizationType.NOTIFICATIONS &&
            isNotificationsEnabled
        SectionCard(
            modifier = modifier,
            urlImage = imageUrl,
            cardTitle = title,
            icon = iconPainter,
            areNotificationsEnabled = isNotificationCard,
            clickCard = SectionClickAction(onSectionClick, section)
        )
    }
}
