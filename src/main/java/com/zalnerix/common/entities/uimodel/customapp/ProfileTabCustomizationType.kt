package com.zalnerix.common.entities.uimodel.customapp

/** The health tests a centre offers its members, each with its screen of results. */
enum class ProfileTabCustomizationType {
    MEASUREMENTS,
    ROCKPORT_TEST,
    COOPER_TEST,
    FLEXIBILITY_TEST,
    VO2_MAX_TEST,
    ONE_RM_TEST,
    BLOOD_PRESSURE,
    PARQ,
    FIT_QUEST,
    TRACING
}
