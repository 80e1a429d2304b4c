package app.centertab

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.components.SectionCard

import com.zalnerix.common.entities.uimodel.customapp.CenterTabCustomizationType
import com.zalnerix.common.entities.uimodel.customapp.CenterTabSection

import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Each entry in sections holds one or two cards for a single row. An empty entry throws at
 * pair[0].
 */
class SectionRowContent(
    private val sections: ArrayList<List<CenterTabSection>>,
    private val onSectionClick: (CenterTabSection) -> Unit,
    private val isNotificationsEnabled: Boolean
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(items: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val pair = sections[index]
        val rowModifier = Modifier.fillMaxWidth().padding(vertical = 12.dp)

        // Row with two weighted cards, written out as its composer calls
        composer.startReplaceableGroup(693286680)
        val measurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer)
        composer.startReplaceableGroup(-1323940314)
        val density = composer.consume(LocalDensity)
        val layoutDirection = composer.consume(LocalLayoutDirection)
        val viewConfiguration = composer.consume(LocalViewConfiguration)
        val nodeFactory = ComposeUiNode.Constructor
        val rowContent = materializerOf(rowModifier)
        // Row nodes can only be emitted into a composer whose applier handles UI nodes.
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        // On first composition a node is created. On recomposition the existing node is reused in
        // place.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        // Reuse is off while the node's measure policy, density, layout direction and view
        // configuration are written.
        composer.disableReusing()
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(density, ComposeUiNode.SetDensity)
        Updater<ComposeUiNode>(composer).set(layoutDirection, ComposeUiNode.SetLayoutDirection)
        Updater<ComposeUiNode>(composer).set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
        composer.enableReusing()
        // The modifier is applied to the node before any child content is emitted.
        rowContent(SkippableUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        composer.startReplaceableGroup(-678309503)

        val rowScope: RowScope = RowScopeInstance
        // Weight 1f with fill true makes each slot take an equal share of the row width.
        val firstModifier = with(rowScope) { Modifier.weight(1f, true) }.padding(horizontal = 4.dp)
        val firstImageSecundary = pair[0].imageSecundary?.url
        // Row cards use the secondary image, then the primary image, then the fixed no-photo URL.
        val firstImage = firstImageSecundary
            ?: pair[0].image.let { if (it != null) it.url else "https://images.example/tasks/no-photo.jpg" }
        val firstTitle = pair[0].cardTitle ?: ""
        val firstIcon = painterResource(pair[0].sectionType.resourceIcon, composer)
        val firstNotifications = pair[0].sectionType == CenterTabCustomizationType.NOTIFICATIONS &&
            isNotificationsEnabled
        SectionCard(
            modifier = firstModifier,
            urlImage = firstImage,
            cardTitle = firstTitle,
            icon = firstIcon,
            areNotificationsEnabled = firstNotifications,
            clickCard = FirstSectionClickAction(pair, onSectionClick),
            composer = composer,
            changed = 4096,
            defaultChanged = 0
        )
        // The two-card and single-card branches use different group keys. Switching shape then
        // replaces the slot content instead of reusing it.
        if (pair.size == 2) {
            composer.startReplaceableGroup(-861891299)
            val secondModifier = with(rowScope) { Modifier.weight(1f, true) }.padding(horizontal = 4.dp)
            val secondImageSecundary = pair[1].imageSecundary?.url
            val secondImage = secondImageSecundary
                ?: pair[1].image.let { if (it != null) it.url else "https://images.example/tasks/no-photo.jpg" }
            val secondTitle = pair[1].cardTitle ?: ""
            val secondIcon = painterResource(pair[1].sectionType.resourceIcon, composer)
            val secondNotifications = pair[1].sectionType == CenterTabCustomizationType.NOTIFICATIONS &&
                isNotificationsEnabled
            SectionCard(
                modifier = secondModifier,
                urlImage = secondImage,
                cardTitle = secondTitle,
                icon = secondIcon,
                areNotificationsEnabled = secondNotifications,
                clickCard = SecondSectionClickAction(pair, onSectionClick),
                composer = composer,
                changed = 4096,
                defaultChanged = 0
            )
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(-861890442)
            // The spacer takes the empty second slot, so a lone card keeps half the width instead
            // of stretching.
            Spacer(with(rowScope) { Modifier.weight(1f, true) }.padding(horizontal = 4.dp), composer, 0)
            composer.endReplaceableGroup()
        }

        // These close the inner groups, the node and the outer groups opened above, in reverse
        // order.
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}
