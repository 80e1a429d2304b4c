/*
 * Hosts the wallet screen by setting Compose content inside ScreenScaffold and handing itself to
 * WalletContent, which reads the injected settings from it.
 */
package com.zalnerix.wallet.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import com.zalnerix.commonfunctions.composable.ScreenScaffold
import org.koin.android.ext.android.inject
import base.BaseActivity
import settings.SettingsRepository

class WalletComposeActivity : BaseActivity() {
    /**
     * Injected lazily by Koin on first access, which happens when WalletContent reads the tutorial
     * flag.
     */
    val walletViewModel: SettingsRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ScreenScaffold {
                WalletContent(this)
            }
        }
    }
}
