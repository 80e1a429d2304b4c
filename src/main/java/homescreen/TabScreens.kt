package homescreen

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.bodyTextStyle
import app.theme.titleTextStyle
import com.proyecto.easyfitmx.R
import com.zalnerix.home.HomeActivity
import com.zalnerix.notifications.activity.NotificationHistoryActivity
import org.koin.compose.koinInject
import session.SessionStore

/**
 * The centre tab in plain form: the centre's name, the notification bell while the home state
 * shows it (a click opens the history), and the contact section that a scroll request brings
 * into view.
 */
@Composable
fun CenterTabScreen() {
    val activity = LocalContext.current as HomeActivity
    val viewModel = activity.getViewModel()
    val state by viewModel.uiState.collectAsState()
    val center = remember { viewModel.centerRepository.getCenterData() }
    val listState = rememberLazyListState()

    LaunchedEffect(state.scrollToContact) {
        if (state.scrollToContact) {
            listState.scrollToItem(CONTACT_ITEM)
            viewModel.contactScrolled()
        }
    }

    LazyColumn(state = listState, modifier = Modifier.fillMaxWidth()) {
        item {
            Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(center.name ?: "", modifier = Modifier.weight(1f), style = titleTextStyle())
                if (state.showCenterTab) {
                    Icon(
                        painter = painterResource(R.drawable.ic_bell),
                        contentDescription = stringResource(R.string.txt_notifications_title),
                        modifier = Modifier.size(24.dp).clickable {
                            activity.startActivity(
                                Intent(activity, NotificationHistoryActivity::class.java).putExtra("idPush", -1)
                            )
                        },
                        tint = Color.Unspecified
                    )
                }
            }
        }
        item {
            Text(
                stringResource(R.string.txt_center_contact),
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                style = titleTextStyle()
            )
        }
    }
}

private const val CONTACT_ITEM = 1

/** The chat tab in plain form: its title and whether unread messages wait. */
@Composable
fun ChatTabScreen() {
    val state by (LocalContext.current as HomeActivity).getViewModel().uiState.collectAsState()
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.txt_tab_chat), style = titleTextStyle())
        Text(
            stringResource(if (state.showChatTab) R.string.txt_chat_unread else R.string.txt_chat_no_unread),
            modifier = Modifier.padding(top = 16.dp),
            style = bodyTextStyle()
        )
    }
}

/** The profile tab in plain form: the logged-in member's name and e-mail. */
@Composable
fun ProfileTabScreen() {
    val session = koinInject<SessionStore>()
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.txt_tab_profile), style = titleTextStyle())
        Text(session.name ?: "", modifier = Modifier.padding(top = 16.dp), style = bodyTextStyle())
        Text(session.email ?: "", style = bodyTextStyle())
    }
}
