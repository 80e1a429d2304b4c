package com.zalnerix.health.ui.fragments

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.health.weight.WeightDetailsType

/** The weighing history opened from a weighing's details, with where those came from. */
data class WeightGraphFragmentArgs(val weightDetailsType: WeightDetailsType) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putSerializable("weightDetailsType", weightDetailsType) }
}
