package com.zalnerix.qr.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.compose.AndroidFragment
import app.theme.bodyTextStyle
import app.theme.titleTextStyle
import base.BaseActivity
import com.proyecto.easyfitmx.R
import com.zalnerix.commonfunctions.composable.ScreenScaffold
import integration.QrScannerFragment
import org.koin.android.ext.android.inject
import session.SessionStore

/**
 * The member's QR in plain form: its title and the member it belongs to. Opened with no extras
 * (the shop's banner, the diary's QR card). Its button reads the code of one of the centre's
 * machines, a new [QrScannerFragment] each time.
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
                    val scans = remember { mutableStateOf(0) }
                    TextButton(onClick = { scans.value++ }) { Text(stringResource(R.string.txt_qr_scan_machine)) }
                    if (scans.value > 0) key(scans.value) { AndroidFragment<QrScannerFragment>(Modifier.fillMaxWidth()) }
                }
            }
        }
    }
}
