package com.zalnerix.common.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/** A button that adds an element to a list, telling its [Listener]. */
class AddElementButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs) {

    /** Told when the button is tapped. */
    interface Listener {
        fun onClick()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
