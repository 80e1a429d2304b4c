/*
 * Renders the wallet screen with a remembered navigation controller, the current Compose context,
 * and whether the tutorial is done, read from the activity's settings on each composition.
 */
package com.zalnerix.wallet.activity

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import walletui.WalletScreen

@Composable
fun WalletContent(activity: WalletComposeActivity) {
    WalletScreen(
        navController = rememberNavController(),
        context = LocalContext.current,
        isTutorialDone = activity.walletViewModel.getSettings().isTutorialDone()
    )
}
