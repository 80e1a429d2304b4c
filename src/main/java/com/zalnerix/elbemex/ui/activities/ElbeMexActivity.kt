package com.zalnerix.elbemex.ui.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import base.BaseActivity
import com.zalnerix.commonfunctions.composable.ScreenScaffold
import com.zalnerix.elbemex.ui.ElbeMexScreen
import com.zalnerix.elbemex.ui.ElbeMexViewModel
import elbemex.ElbeMexActivityArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import theme.AppTheme
import org.koin.android.ext.android.inject

/**
 * Booking: the centre's timetable and the member's reservations. Opened with the "elbeMexAction"
 * extra (where to open; the timetable without it) from the diary's booking card.
 */
class ElbeMexActivity : BaseActivity() {

    private val viewModel: ElbeMexViewModel by viewModel()
    private val theme: AppTheme by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            viewModel.start(ElbeMexActivityArgs.fromBundle(intent.extras ?: Bundle()).elbeMexAction)
        }
        setContent {
            ScreenScaffold {
                ElbeMexScreen(viewModel, theme.mainColor.color())
            }
        }
    }
}
