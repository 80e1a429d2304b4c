package common

import com.proyecto.easyfitmx.R

/** The labels of the kinds of activity the add/replace lists' filter offers: all, classes, sports. */
object LogStrings {
    @JvmStatic
    fun labelRes(kind: Int): Int = when (kind) {
        1 -> R.string.txt_sport_center_classes
        2 -> R.string.txt_sport
        else -> R.string.txt_all_activities
    }
}
