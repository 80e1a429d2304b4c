package common

import androidx.annotation.StringRes

/** An entry of the add/replace lists' filter: its label. */
class FilterOption(@JvmField @StringRes val labelRes: Int)
