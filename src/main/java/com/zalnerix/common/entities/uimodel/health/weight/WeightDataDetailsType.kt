package com.zalnerix.common.entities.uimodel.health.weight

import com.proyecto.easyfitmx.R

/** The measures of a weighing, in the order of the history's tabs, with the name of each. */
enum class WeightDataDetailsType(val resourceText: Int) {
    WEIGHT(R.string.txt_weight),
    BODY_FAT(R.string.txt_grease),
    MUSCLE_MASS(R.string.txt_muscle),
    VISCERAL_FAT(R.string.txt_visceral_fat),
    BONE_MASS(R.string.txt_bone_mass),
    PORCENTAGE_WATER(R.string.txt_water),
    BASAL_METABOLISM(R.string.txt_basal_metabolism),
    IMC(R.string.txt_imc),
    PROTEIN(R.string.txt_protein)
}
