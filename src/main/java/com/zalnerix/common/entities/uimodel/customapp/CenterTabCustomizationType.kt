package com.zalnerix.common.entities.uimodel.customapp

import androidx.annotation.DrawableRes
import com.proyecto.easyfitmx.R

/** What a centre tab card opens, with the icon its card shows. */
enum class CenterTabCustomizationType(@DrawableRes val resourceIcon: Int) {
    NOTIFICATIONS(R.drawable.ic_section_notifications),
    DIET(R.drawable.ic_section_diet)
}
