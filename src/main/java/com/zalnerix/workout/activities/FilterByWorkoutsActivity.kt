/*
 * Hosts the workout filter screen. It seeds the view model with any filter configuration passed in
 * the FILTER_CONFIG extra, sets the Compose content, then starts loading tags with a localized
 * all-tags label. Because the view model outlives configuration changes while onCreate runs again,
 * both steps repeat on recreation.
 */
package com.zalnerix.workout.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import com.proyecto.easyfitmx.R
import com.zalnerix.commonfunctions.composable.ScreenScaffold
import com.zalnerix.common.entities.uimodel.workout.FilterConfigData
import androidx.core.content.IntentCompat
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import base.BaseActivity
import app.workout.coroutines.FilterByViewModel

class FilterByWorkoutsActivity : BaseActivity() {

    internal val viewModel: FilterByViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // IntentCompat gives a typed read that works across API levels. A missing extra, or one of
        // another type, yields null.
        val data = IntentCompat.getParcelableExtra(intent, "FILTER_CONFIG", FilterConfigData::class.java)
        // When no configuration was passed in, the view model receives nothing from this activity.
        if (data != null) {
            // Start from the filter configuration handed over by the caller
            viewModel.getFilterConfigData(data)
        }
        setContent {
            ScreenScaffold {
                FilterByWorkoutsContent(this)
            }
        }
        // Launched after setContent, so the first frames can show before tags arrive. Running in
        // viewModelScope lets loading continue across activity recreation.
        viewModel.viewModelScope.launch { viewModel.loadTags(getString(R.string.txt_all_tags)) }
    }
}
