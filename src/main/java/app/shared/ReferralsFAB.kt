/*
 * Draws a full-width extended button for the invitation and sends a link to a system chooser of
 * apps that take plain text. The button only forwards its click, so the caller decides whether it
 * calls shareInvitationLink.
 */
package app.shared

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/** The button that shares the member's invitation link. */
@Composable
fun ReferralsFAB(text: String, icon: Painter, backgroundColor: Color, contentColor: Color, onClick: () -> Unit) {
    // The icon gets a null content description, so accessibility services read only the text.
    ExtendedFloatingActionButton(
        text = { Text(text) },
        icon = { Icon(icon, null) },
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        backgroundColor = backgroundColor,
        contentColor = contentColor
    )
}

/** Offers [url] to the apps that share text. */
fun Context.shareInvitationLink(url: String) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
    // FLAG_ACTIVITY_NEW_TASK lets the chooser start from a Context that is not an Activity, such
    // as the application context.
    startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
