/*
 * Stateless Compose pieces for the rewards screens, plus a clipboard helper; they share no state
 * and take everything they show from their arguments.
 */
package rewards

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.proyecto.easyfitmx.R

/** One person the member invited: [name], the state of the invitation and its icon. */
@Composable
fun ReferralItem(name: String, description: String, icon: Painter, colorIcon: Color) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The null content description leaves the icon out of accessibility readouts; the tint
        // recolours the painter with colorIcon.
        Icon(icon, null, Modifier.size(24.dp), tint = colorIcon)
        // The 16dp start padding separates the text column from the 24dp icon.
        Column(modifier = Modifier.padding(start = 16.dp)) {
            Text(name, fontWeight = FontWeight.Bold)
            Text(description, color = Color.Gray)
        }
    }
}

@Composable
fun RewardsDescription(description: String) {
    // Padding of 32dp on every side, with centred text, keeps the description narrower than the
    // cards with 16dp margins around it.
    Text(description, modifier = Modifier.fillMaxWidth().padding(32.dp), textAlign = TextAlign.Center)
}

/** Room at the end of a list, above the bottom bar. */
@Composable
fun LazyItemScope.RewardsSpaceItem() {
    // As an extension of LazyItemScope, it can only be called inside a lazy list's item block.
    Spacer(Modifier.height(96.dp))
}

/** Copies the ambassador programme's [url] to the clipboard and says so. */
fun Context.copyLinkProgram(url: String) {
    // The share-link string is only the clip's label; the copied text is url itself.
    getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText(getString(R.string.txt_share_my_link), url))
    // The short toast tells the member that the copy worked.
    Toast.makeText(this, R.string.txt_link_copied, Toast.LENGTH_SHORT).show()
}
