package com.zalnerix.common.entities.uimodel.health.weight

/** Where the weight details come from: a weighing on the Bluetooth scale. */
enum class WeightDetailsType {
    BASCULE
}
