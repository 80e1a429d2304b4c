package app.ui.common

import androidx.annotation.DrawableRes
import com.proyecto.easyfitmx.R

/** The kinds of machine that a place of a room's map can be, by the server's id, with their icon. */
enum class MachineCategory(val id: Int, @DrawableRes val iconRes: Int) {
    BIKE(1, R.drawable.ic_bike),
    OTHER(0, R.drawable.ic_other_material)
}
