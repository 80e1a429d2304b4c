/*
 * Hosts the editable exercise detail screen inside ScreenScaffold, handing itself to
 * DetailExerciseContent.
 */
package com.zalnerix.workout.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import com.zalnerix.commonfunctions.composable.ScreenScaffold
import base.BaseActivity

class DetailExerciseEditableActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ScreenScaffold {
                DetailExerciseContent(this)
            }
        }
    }
}
