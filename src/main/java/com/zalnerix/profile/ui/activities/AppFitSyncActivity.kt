/*
 * Shows a sync prompt by embedding an AppFitFragment in Compose through view binding, then wires
 * the fragment's two callbacks back to this activity. The finish callback just closes the
 * activity. The confirm callback returns RESULT_OK with the boolean extra IS_GOOGLE_FIT_SYNC set
 * to true, then closes. The callbacks are assigned in the binding's update block, so each run of
 * that block reassigns them.
 */
package com.zalnerix.profile.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidViewBinding
import base.AppFitBaseActivity
import com.proyecto.easyfitmx.R
import com.zalnerix.commonfunctions.composable.ScreenScaffold
import com.zalnerix.profile.databinding.DialogAppFitSyncBinding
import com.zalnerix.profile.ui.fragments.AppFitFragment

/**
 * A Used to show the Google-Fit permission Dialog
 */
class AppFitSyncActivity : AppFitBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ScreenScaffold {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.white))
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    AndroidViewBinding(
                        factory = DialogAppFitSyncBinding::inflate,
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // This looks up the fragment held by the dialogAppFitSync container, and
                        // the safe call leaves both callbacks unset when there is no fragment.
                        dialogAppFitSync.getFragment<AppFitFragment?>()?.apply {
                            // No result is set on this path, so the caller gets the default
                            // RESULT_CANCELED.
                            onFinish = { this@AppFitSyncActivity.finish() }

                            onConfirmSync = {
                                Intent().let {
                                    it.putExtra("IS_GOOGLE_FIT_SYNC", true)
                                    // The result must be set before finish so that the caller
                                    // receives the sync flag.
                                    this@AppFitSyncActivity.setResult(Activity.RESULT_OK, it)
                                    finish()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
