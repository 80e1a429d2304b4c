/*
 * Adapts the colour receiver to the shape DisposableEffect expects, returning a ReceiverDisposable
 * built from the context and receiver, whose dispose runs when the effect leaves composition.
 */
package com.zalnerix.home

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.centertab.ReceiverDisposable

class ColorReceiverEffect(
    private val context: Context,
    private val receiver: ColorChangeReceiver
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        ReceiverDisposable(
            context,
            receiver
        )

}
