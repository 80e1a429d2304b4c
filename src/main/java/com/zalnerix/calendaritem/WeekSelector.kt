package com.zalnerix.calendaritem

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import java.util.Calendar

/** The calendar's week selector: the day it is on, which its date picker opens at and sets. */
class WeekSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    @JvmField
    val calendar: Calendar = Calendar.getInstance()

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
