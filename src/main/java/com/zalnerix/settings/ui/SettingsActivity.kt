package com.zalnerix.settings.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.bodyTextStyle
import app.theme.titleTextStyle
import base.BaseActivity
import com.proyecto.easyfitmx.R
import com.zalnerix.commonfunctions.composable.ScreenScaffold
import org.koin.android.ext.android.inject
import session.SessionStore

/**
 * The member's settings in plain form: its title and the account's e-mail. Opened with no
 * extras (the shop's banner, the diary's settings card); its pages (access data, data download,
 * delete account) come in with their view models.
 */
class SettingsActivity : BaseActivity() {

    private val session: SessionStore by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ScreenScaffold {
                Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                    Text(stringResource(R.string.txt_shop_settings), style = titleTextStyle())
                    Text(session.email ?: "", modifier = Modifier.padding(top = 16.dp), style = bodyTextStyle())
                }
            }
        }
    }
}
