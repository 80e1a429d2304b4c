package walletui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.theme.bodyTextStyle
import app.theme.titleTextStyle
import com.proyecto.easyfitmx.R

/**
 * The member's wallet in plain form: its title and, until the member has done the wallet's
 * tutorial, the tutorial's first line. [navController] and [context] are for the wallet's pages,
 * which come in with the wallet area.
 */
@Composable
fun WalletScreen(navController: NavHostController, context: Context, isTutorialDone: Boolean) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.txt_shop_wallet), style = titleTextStyle())
        if (!isTutorialDone) {
            Text(stringResource(R.string.txt_wallet_tutorial), modifier = Modifier.padding(top = 16.dp), style = bodyTextStyle())
        }
    }
}
