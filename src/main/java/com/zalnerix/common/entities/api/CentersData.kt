package com.zalnerix.common.entities.api

/** A centre that the member can choose, as the centre's server lists them. */
data class CentersData(
    val idCenter: Int,
    val name: String,
    val address: String? = null,
    val city: String? = null
)

/** The centres that the member can choose from. */
class CentersDataList : ArrayList<CentersData>()
