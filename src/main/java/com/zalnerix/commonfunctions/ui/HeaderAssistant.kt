package com.zalnerix.commonfunctions.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.proyecto.easyfitmx.R

/** A screen's header bar: the back arrow on the left and the screen's action on the right. */
class HeaderAssistant @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.component_header_assistant, this, true)
    }

    fun setOnClickLeftListener(listener: View.OnClickListener) {
        findViewById<View>(R.id.iv_header_left).setOnClickListener(listener)
    }

    fun setOnClickRightListener(listener: View.OnClickListener) {
        findViewById<View>(R.id.iv_header_right).setOnClickListener(listener)
    }
}
