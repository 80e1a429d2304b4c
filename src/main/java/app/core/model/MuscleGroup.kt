package app.core.model

import androidx.annotation.DrawableRes
import com.proyecto.easyfitmx.R

/** The muscle groups of the bank's exercises, by the id the server gives them, with their picture. */
enum class MuscleGroup(val id: Int, @DrawableRes val imageRes: Int) {
    UNKNOWN(0, R.drawable.ic_muscle_body),
    QUADRICEPS(1, R.drawable.ic_muscle_legs),
    CHEST(2, R.drawable.ic_muscle_chest),
    HAMSTRINGS(3, R.drawable.ic_muscle_legs);

    companion object {
        fun fromId(id: Int): MuscleGroup = values().firstOrNull { it.id == id } ?: UNKNOWN
    }
}
