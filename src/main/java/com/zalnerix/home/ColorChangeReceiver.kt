/*
 * Updates the activity's shared custom colour from the view model's theme when a colour-change
 * broadcast arrives.
 */
package com.zalnerix.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.compose.ui.graphics.Color

class ColorChangeReceiver(private val activity: HomeActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action
        // Only this exact action is handled; a null intent or any other action leaves the colour
        // unchanged.
        if (action == "com.Zaltalin.TgApp.CHANGE_COLOR_CUSTOM") {
            activity.colorCustom.value = Color(activity.getViewModel().theme.customColor.argb())
        }
    }

}
