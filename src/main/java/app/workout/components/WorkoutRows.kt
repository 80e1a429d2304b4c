/*
 * Draws one header band of the workout list as a Compose Row: a tinted, rounded background from
 * the block's colour, an optional display-only check box, the bold title, and a drag-handle icon
 * button. A tap on the row and a tap on the icon both call onItemMenuClick. A long press calls
 * onLongClick, which does nothing when the caller leaves it out.
 */
package app.workout.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.bodyTextStyle
import com.proyecto.easyfitmx.R

/**
 * A block's band in the workout list: its name and the button of its menu; a long press edits it.
 * While rows are being chosen, [isSelectable] shows a check box, ticked when [isSelected].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun WorkoutHeaderItem(
    modifier: Modifier,
    backgroundColor: Long,
    isSelectable: Boolean,
    isSelected: Boolean,
    onItemMenuClick: () -> Unit,
    title: String,
    onLongClick: () -> Unit = {}
) {
    // Color(Long) reads backgroundColor as a packed ARGB value, and copy(alpha = 0.15f) replaces
    // its alpha, so any block colour shows as a faint tint. Background and click come before
    // padding, so both cover the padded edges too.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color(backgroundColor).copy(alpha = 0.15f), RoundedCornerShape(4.dp))
            .combinedClickable(onClick = onItemMenuClick, onLongClick = onLongClick)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null onCheckedChange makes the box display-only, so ticking it happens through the
        // row's click handlers.
        if (isSelectable) Checkbox(checked = isSelected, onCheckedChange = null)
        // weight(1f) gives the title all the width left between the check box and the icon, which
        // pushes the icon to the end.
        Text(text = title, modifier = Modifier.weight(1f), style = bodyTextStyle().copy(fontWeight = FontWeight.Bold))
        IconButton(onClick = onItemMenuClick) {
            // The icon reuses the title as its content description, so accessibility services read
            // the block's name for this button.
            Icon(painterResource(R.drawable.ic_drag_handle), contentDescription = title, modifier = Modifier.size(24.dp))
        }
    }
}
