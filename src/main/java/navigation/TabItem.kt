package navigation

import androidx.annotation.DrawableRes
import app.navigation.TabDestination

/** One item of the home bottom bar: the tab it opens, its label and its icon. */
data class TabItem(
    val screen: TabDestination,
    val label: String?,
    @DrawableRes val icon: Int
)
