package secondary

import androidx.appcompat.app.AppCompatActivity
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
import com.proyecto.easyfitmx.R

/**
 * The secondary tab, the marketplace, in plain form. [appCompatActivity] is the activity that
 * the shop's screens are opened from.
 */
@Composable
fun SecondaryScreen(appCompatActivity: AppCompatActivity) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.txt_marketplace_label), style = titleTextStyle())
        Text(stringResource(R.string.txt_marketplace_empty), modifier = Modifier.padding(top = 16.dp), style = bodyTextStyle())
    }
}
