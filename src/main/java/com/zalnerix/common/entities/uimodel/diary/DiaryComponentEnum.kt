package com.zalnerix.common.entities.uimodel.diary

/** The diary's cards that a screen can hide. */
enum class DiaryComponentEnum {
    WEIGHT
}
