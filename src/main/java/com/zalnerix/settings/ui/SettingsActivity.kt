package com.zalnerix.settings.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.content.ContextCompat
import base.BaseActivity
import com.proyecto.easyfitmx.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodels.DataAccessViewModel

/**
 * The member's settings: the host of settings_graph, whose menu opens the pages (access data,
 * data download, language, delete account). Opened with no extras (the shop's banner, the
 * diary's settings card). A deleted account (DELETE_ACCOUNT) ends the session as the sign-off does.
 */
class SettingsActivity : BaseActivity() {

    private val dataAccessViewModel: DataAccessViewModel by viewModel()

    private val deleteAccountReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            dataAccessViewModel.logout()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        ContextCompat.registerReceiver(
            this,
            deleteAccountReceiver,
            IntentFilter("com.Zaltalin.TgApp.DELETE_ACCOUNT"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onDestroy() {
        unregisterReceiver(deleteAccountReceiver)
        super.onDestroy()
    }
}
