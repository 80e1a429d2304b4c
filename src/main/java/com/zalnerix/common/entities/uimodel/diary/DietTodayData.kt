package com.zalnerix.common.entities.uimodel.diary

/**
 * The member's diet for today as the centre's server answers it; [codeError] is set when there
 * is none (6004: the member has no diet).
 */
data class DietTodayData(val codeError: Int?)
