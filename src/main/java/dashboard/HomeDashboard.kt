package dashboard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.bodyTextStyle
import app.theme.titleTextStyle
import centers.CenterRepository
import com.proyecto.easyfitmx.R
import org.koin.compose.koinInject
import session.SessionStore

/** The home tab (the member's diary) in plain form: a greeting and the member's centre. */
@Composable
fun HomeDashboard() {
    val session = koinInject<SessionStore>()
    val centerRepository = koinInject<CenterRepository>()
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.txt_home_greeting, session.name ?: ""), style = titleTextStyle())
        Text(
            centerRepository.getCenterData().name ?: "",
            modifier = Modifier.padding(top = 8.dp),
            style = bodyTextStyle()
        )
    }
}
