/*
 * Builds the notification history as one column: the notifications screen with its back action, an
 * optional bold message from the navigation arguments, and a lazy list of the view model's
 * notifications. The list reads the view model's state as Compose state, so each new state
 * recomposes it. The accent colour from the view model's theme tints both the message and each
 * date label.
 */
package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.notifications.DateLabel
import app.notifications.NotificationsScreen
import app.theme.bodyTextStyle
import app.viewmodels.NotificationsViewModel
import navigation.NotificationHistoryActivityArgs
import org.koin.androidx.compose.koinViewModel

/**
 * The notification history: the notifications screen's header, then the message of the push
 * that opened it (if any) and the member's notifications, each under its date in the centre's
 * time zone; unread ones in bold.
 */
@Composable
fun NotificationHistoryScreen(
    navController: NavHostController,
    onBack: () -> Unit,
    args: NotificationHistoryActivityArgs,
    viewModel: NotificationsViewModel = koinViewModel()
) {
    val state by viewModel.state.collectAsState()
    val accentColor = viewModel.theme.mainColor.toColor()

    Column(modifier = Modifier.fillMaxWidth()) {
        NotificationsScreen(viewModel = viewModel, onClickBack = onBack)
        // Nothing is drawn here when the arguments carry no message.
        args.message?.let { message ->
            Text(
                message,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                style = bodyTextStyle().copy(color = accentColor, fontWeight = FontWeight.Bold)
            )
        }
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            // Rows are keyed by notification id so they keep their identity when the list changes;
            // two notifications with the same id would make the lazy list throw. Each notification
            // gets its own date label, even when it shares a date with the row above.
            items(state.notifications, key = { it.id }) { notification ->
                DateLabel(notification.dateCreated, viewModel.timeZone, accentColor)
                Text(
                    notification.message,
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    style = bodyTextStyle().copy(
                        fontWeight = if (notification.read) FontWeight.Normal else FontWeight.Bold
                    )
                )
            }
        }
    }
}
