package com.zalnerix.settings.ui

import android.os.Bundle
import base.BaseActivity
import com.proyecto.easyfitmx.R

/**
 * The member's settings: the host of settings_graph, whose menu opens the pages (access data,
 * data download, language, delete account). Opened with no extras (the shop's banner, the
 * diary's settings card).
 */
class SettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
    }
}
