package com.zalnerix.qr.ui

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
 * The member's QR in plain form: its title and the member it belongs to. Opened with no extras
 * (the shop's banner, the diary's QR card).
 */
class QrActivity : BaseActivity() {

    private val session: SessionStore by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ScreenScaffold {
                Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                    Text(stringResource(R.string.txt_shop_qr), style = titleTextStyle())
                    Text(session.name ?: "", modifier = Modifier.padding(top = 16.dp), style = bodyTextStyle())
                }
            }
        }
    }
}
