package com.zalnerix.common.customutils

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/** A button in the centre's colours: [refreshStyle] paints it in [customColor] with [customTextColor] text. */
class CustomButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs) {

    var customColor: Int = 0
    var customTextColor: Int = 0

    fun refreshStyle() {
        backgroundTintList = ColorStateList.valueOf(customColor)
        setTextColor(customTextColor)
    }
}
