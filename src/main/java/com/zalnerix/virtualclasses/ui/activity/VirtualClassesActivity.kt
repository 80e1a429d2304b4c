/*
 * Hosts the virtual classes screen. On creation it sets Compose content inside the shared
 * ScreenScaffold and passes itself to VirtualClassesContent, which uses it to close the screen.
 */
package com.zalnerix.virtualclasses.ui.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import com.zalnerix.commonfunctions.composable.ScreenScaffold
import base.BaseActivity

class VirtualClassesActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ScreenScaffold {
                VirtualClassesContent(this)
            }
        }
    }
}
