package com.zalnerix.common.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/** A switch that tells its listener whether it is now on. */
class SwitchComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwitchCompat(context, attrs) {

    fun setOnCheckedChangeListener(listener: (Boolean) -> Unit) {
        setOnCheckedChangeListener { _, isChecked -> listener(isChecked) }
    }
}
