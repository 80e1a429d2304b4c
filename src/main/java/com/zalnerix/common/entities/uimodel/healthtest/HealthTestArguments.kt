package com.zalnerix.common.entities.uimodel.healthtest

import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import java.io.Serializable

/** Which health test's results to open, with its title and the centre's own explanation (if any). */
data class HealthTestArguments(
    val typeHealthTest: ProfileTabCustomizationType,
    val title: String,
    val description: String? = null
) : Serializable
