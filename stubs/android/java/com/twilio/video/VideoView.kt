/*
 * STAND-IN for Twilio Video's view of a video track (the camera's picture), which no registry
 * here serves and this machine has no camera for. Only what the app uses: the view, mirrored on
 * demand as the front camera's picture is.
 */
package com.twilio.video

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class VideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var mirror = false
        private set

    fun setMirror(mirror: Boolean) {
        this.mirror = mirror
        scaleX = if (mirror) -1f else 1f
    }
}
