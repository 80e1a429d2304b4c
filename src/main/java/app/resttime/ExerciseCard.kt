/*
 * Draws a gray card for one exercise section: a header with the title and an optional action icon,
 * a divider, then the caller's content. The card answers taps and long presses only while isActive
 * is true, calling onClickCard or onClickActionSection. The icon calls onClickActionSection
 * whenever an icon is given; isActive only changes its tint.
 */
package app.resttime

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.shop.ui.captionTextStyleGray
import com.proyecto.easyfitmx.R
import app.config.SectionDivider

/**
 * The caller's modifier comes first in the card's chain, so its size or padding applies outside
 * the gray background and shadow.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun showExerciseCard(
    modifier: Modifier = Modifier,
    activeColor: Color,
    titleSection: String,
    icon: Painter? = null,
    isActive: Boolean = false,
    onClickCard: () -> Unit,
    onClickActionSection: () -> Unit,
    content: @Composable () -> Unit
) {
    // Read once per composition and shared by the card, column and header row so all three
    // backgrounds match.
    val gray = colorResource(id = R.color.gray)

    Card(
        modifier = modifier
            .background(gray)
            .shadow(elevation = 3.dp, shape = RoundedCornerShape(3.dp), clip = true)
            .fillMaxWidth()
            // A long press on the card triggers the same action as the section icon
            .combinedClickable(
                enabled = isActive,
                onLongClick = onClickActionSection,
                onClick = onClickCard
            ),
        shape = RoundedCornerShape(3.dp),
        elevation = 3.dp
    ) {

        Column(
            modifier = Modifier
                .background(gray, RectangleShape)
                .padding(16.dp)
        ) {
            Row(
                modifier = Modifier
                    .background(gray, RectangleShape)
                    .padding(bottom = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = titleSection,
                    style = captionTextStyleGray()
                )
                // The weighted spacer takes all leftover width, pushing the icon box to the right
                // edge of the header.
                Spacer(modifier = Modifier.weight(1f))
                Box {
                    // Clicks are enabled only when an icon exists, so a null icon leaves an empty,
                    // inert row.
                    Row(
                        Modifier
                            .clip(RoundedCornerShape(10))
                            .clickable(enabled = icon != null, onClick = { onClickActionSection() }),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        icon?.let {
                            // With isActive false the tint falls back to the
                            // gray_edit_parameters_active colour, though the icon stays tappable.
                            Icon(
                                painter = it,
                                contentDescription = "",
                                modifier = Modifier.padding(end = 8.dp),
                                tint = if (isActive) activeColor else colorResource(R.color.gray_edit_parameters_active)
                            )
                        }
                    }
                }
            }
            SectionDivider(Modifier.padding(bottom = 4.dp))
            // Content is drawn after the divider inside the same padded column, so it shares the
            // 16 dp inset.
            content.invoke()
        }
    }
}
