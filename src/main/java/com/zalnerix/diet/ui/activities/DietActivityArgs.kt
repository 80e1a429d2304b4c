package com.zalnerix.diet.ui.activities

import android.os.Bundle
import com.zalnerix.common.entities.uimodel.diary.DietTodayData

/** The diet screen's extras: the day's diet that the opener loaded ("dietDay"), null without it. */
data class DietActivityArgs(
    val dietDay: DietTodayData? = null
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle?): DietActivityArgs {
            bundle?.classLoader = DietActivityArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return DietActivityArgs(bundle?.getParcelable("dietDay"))
        }
    }
}
