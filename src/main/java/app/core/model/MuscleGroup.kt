package app.core.model

import androidx.annotation.DrawableRes
import com.proyecto.easyfitmx.R

/** The muscle groups of the bank's exercises, by the id the server gives them, with their picture and name. */
enum class MuscleGroup(val id: Int, @DrawableRes val imageRes: Int, val label: String) {
    UNKNOWN(0, R.drawable.ic_muscle_body, "Cuerpo completo"),
    QUADRICEPS(1, R.drawable.ic_muscle_legs, "Cuádriceps"),
    CHEST(2, R.drawable.ic_muscle_chest, "Pecho"),
    HAMSTRINGS(3, R.drawable.ic_muscle_legs, "Isquiotibiales");

    companion object {
        fun fromId(id: Int): MuscleGroup = values().firstOrNull { it.id == id } ?: UNKNOWN
    }
}
