/*
 * Joins one group-activity record with a possibly empty translations list.
 */
package com.zalnerix.common.entities.api.booking.calendarbookingtype

data class CalendarBookingTypeItem(
    val activitiesGroupTranslate: List<ActivitiesGroupTranslate>,
    val activityGroupCenterBasic: ActivityGroupCenterBasic
)
