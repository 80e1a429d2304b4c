package com.zalnerix.common.entities.api

import androidx.annotation.DrawableRes
import com.proyecto.easyfitmx.R

/**
 * The kinds of centre contact: the icon of each and the label that stands for it (null for a
 * contact that is shown by its own name).
 */
enum class CenterContactType(@DrawableRes val resourceImage: Int, val resourceString: Int?) {
    PHONE(R.drawable.ic_contact_phone, R.string.txt_contact_phone),
    EMAIL(R.drawable.ic_contact_email, R.string.txt_contact_email),
    OTHER(R.drawable.ic_contact_other, null)
}
