/*
 * Draws the app's standard rounded card around the given content, and makes it clickable only when
 * a click handler is given.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The app's white card; a click runs [onClick] when there is one. */
@Composable
fun AppCard(
    modifier: Modifier = Modifier.fillMaxWidth(),
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // clickable is appended only when onClick is non-null, so a card without a handler gets no
    // ripple and no click semantics. The 8 dp corners and 4 dp elevation apply to every card.
    Card(
        modifier = if (onClick != null) modifier.clickable(onClick = onClick) else modifier,
        shape = RoundedCornerShape(8.dp),
        elevation = 4.dp,
        content = content
    )
}
