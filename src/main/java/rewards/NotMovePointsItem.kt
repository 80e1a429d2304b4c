/*
 * Shows a single centered text row as an entry inside a lazy list.
 */
package rewards

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.shop.ui.subtitleTextStyleGrayAlt
import com.proyecto.easyfitmx.R

/**
 * As a LazyItemScope extension, this can only be called from within a lazy list item block.
 */
@Composable
fun LazyItemScope.NotMovePointsItem() {
    // The text fills the row width so center alignment applies across the full width, and the 48
    // dp vertical padding gives the row height even with one short line.
    Text(
        text      = stringResource(R.string.txt_not_move_points),
        modifier  = Modifier.fillMaxWidth().padding( horizontal = 16.dp, vertical = 48.dp ),
        textAlign = TextAlign.Center,
        style     = subtitleTextStyleGrayAlt()
    )
}
