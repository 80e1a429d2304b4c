/*
 * Builds the notifications screen as one full-width column: a header with a back arrow, a title,
 * and a mark-all-as-read button. While there are no notifications, it also shows a date bar and an
 * empty-state message. By default the view model is resolved through Koin, and it supplies both
 * the observed state and the theme color. The screen only reads that state and forwards the button
 * press to the view model. The back press goes to the caller through onClickBack.
 */
package app.notifications

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.buttons.IconTextButton
import app.header.HeaderBar
import app.header.HeaderBarConfig
import app.theme.bodyTextStyle
import app.theme.titleTextStyle
import app.viewmodels.NotificationsViewModel
import com.proyecto.easyfitmx.R
import org.koin.androidx.compose.koinViewModel

/**
 * NotificationsScreen.kt
 *
 * Implementación de la pantalla de notificaciones.
 */

/**
 * Pantalla de notificaciones: cabecera, título, acción de marcar todo como leído
 * y aviso cuando no hay notificaciones.
 *
 * @param viewModel Estado de las notificaciones y acción de marcarlas como leídas.
 * @param onClickBack Se llama al pulsar la flecha de la cabecera.
 */
@Composable
fun NotificationsScreen(
    viewModel: NotificationsViewModel = koinViewModel(),
    onClickBack: () -> Unit
) {
    // Reading state.value further down subscribes this composable, so whenever the view model
    // emits a new state the screen recomposes.
    val state = viewModel.state.collectAsState()
    // One accent color tints both the mark-all button and the date bar.
    val accentColor = viewModel.theme.mainColor.toColor()

    Column(modifier = Modifier.fillMaxWidth()) {

        Row(modifier = Modifier.fillMaxWidth()) {
            HeaderBar(
                HeaderBarConfig(
                    leftIcon = R.drawable.ic_arrow_left_header,
                    onLeftIconClick = onClickBack
                )
            )
        }

        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                stringResource(R.string.txt_notifications_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
                style = titleTextStyle()
            )
        }

        Row(modifier = Modifier.fillMaxWidth()) {
            IconTextButton(
                text = stringResource(R.string.txt_mark_all_as_read),
                icon = painterResource(R.drawable.ic_check_cicle_line),
                color = accentColor,
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                    .fillMaxWidth()
            ) {
                // Runs on every tap; what marking does to the list is decided entirely inside the
                // view model.
                viewModel.markAllAsRead()
            }
        }

        // The date bar and the message below appear only while the notification list in the
        // current state is empty.
        if (state.value.notifications.isEmpty()) {

            Row(modifier = Modifier.fillMaxWidth()) {
                // No date or zone is passed, so DateLabel takes its null branch and shows "--".
                DateLabel(color = accentColor)
            }

            Row(modifier = Modifier.fillMaxWidth()) {
                Text(
                    stringResource(R.string.txt_have_not_notifications),
                    modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp),
                    style = bodyTextStyle()
                )
            }

        }
    }
}
