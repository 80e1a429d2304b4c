package com.zalnerix.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.proyecto.easyfitmx.R
import com.zaltalin.common.databinding.ComponentToolbarBinding

/** A screen's toolbar: the back arrow, whose click the screen sets through [toolbarBinding]. */
class ToolbarComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val toolbarBinding: ComponentToolbarBinding =
        ComponentToolbarBinding.bind(LayoutInflater.from(context).inflate(R.layout.component_toolbar, this, true))
}
