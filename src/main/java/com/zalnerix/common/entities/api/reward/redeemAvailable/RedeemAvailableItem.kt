package com.zalnerix.common.entities.api.reward.redeemAvailable

import com.zalnerix.common.entities.api.ImageTg

/**
 * Redeemable reward from the API. Its mapper drops isVisible, mustHiddenWhenZeroUnit and
 * typeReceiver, and replaces a null or blank image url.
 */
data class RedeemAvailableItem(
    //Cantidad de unidades disponibles de una recompensa
    val amoutOfUnits: Int,
    //desripción de la recompensa
    val description: String,
    //id de la recompensa
    val id: String,
    //controlador de imagen de la recompensa
    val imageReward: ImageTg,
    //si es visible o no la recompensa
    val isVisible: Boolean,
    //si las unidades en 0 deben ser escondidas
    val mustHiddenWhenZeroUnit: Boolean,
    //el nombre de la recompensa
    val name: String,
    //Puntaje de recompensa, de obtener la recompensa cuanto valen los puntos
    val pointsRequired: Int,
    //como se recibe la recompensa
    val typeReceiver: Int
)
