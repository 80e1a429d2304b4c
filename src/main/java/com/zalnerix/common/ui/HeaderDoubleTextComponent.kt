package com.zalnerix.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.proyecto.easyfitmx.R
import com.zaltalin.common.databinding.ItemHeaderDoubleTextBinding

/** A screen's header: a small text above the title; the screen sets both through [headerDoubleTextBinding]. */
class HeaderDoubleTextComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    val headerDoubleTextBinding: ItemHeaderDoubleTextBinding =
        ItemHeaderDoubleTextBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_header_double_text, this, true))
}
